package vitamin

import grails.boot.GrailsApp
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.assertEquals

class ApplicationTest {

    @Test
    void startsOnTheDatabaseWithTheDataServiceBeans() {
        def context = GrailsApp.run(Application, '--server.port=0')
        try {
            CategoryService categories = context.getBean('categoryService', CategoryService)
            Category saved = categories.save(new Category(name: 'Vitamins'))
            assertEquals('Vitamins', categories.get(saved.id).name)
        } finally {
            context.close()
        }
    }
}
