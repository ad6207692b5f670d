/*
 * Persists a named option of a filter as a GORM entity.
 */
package vitamin

import grails.gorm.annotation.Entity

@Entity
class Option {

    String name
    Filter filter

}
