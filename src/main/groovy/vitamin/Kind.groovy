/*
 * Persists a named kind of product within a category as a GORM entity.
 */
package vitamin

import grails.gorm.annotation.Entity

@Entity
class Kind {

    String name
    Category category

}
