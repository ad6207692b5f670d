/*
 * Persists a named product category as a GORM entity.
 */
package vitamin

import grails.gorm.annotation.Entity

@Entity
class Category {

    String name
}
