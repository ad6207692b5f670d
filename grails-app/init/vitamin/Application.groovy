/*
 * Starts the Grails application with scheduling and Spring MVC enabled, excluding Spring Boot's
 * JDBC data source and JPA auto-configuration.
 */
package vitamin

import grails.artefact.Artefact
import grails.boot.GrailsApp
import grails.boot.config.GrailsAutoConfiguration
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration
import org.springframework.scheduling.annotation.EnableScheduling
import org.springframework.web.servlet.config.annotation.EnableWebMvc

@EnableScheduling
@Artefact('Application')
@EnableWebMvc
@EnableAutoConfiguration(exclude = [DataSourceAutoConfiguration, HibernateJpaAutoConfiguration])
class Application extends GrailsAutoConfiguration {

      static void main(String... args) {
        // The property is set before GrailsApp.run so it is in place when startup begins.
        System.setProperty("grails.env.standalone", "true")
        GrailsApp.run(Application, args)
    }
}
