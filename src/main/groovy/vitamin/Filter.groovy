/*
 * Persists a uniquely named filter as a GORM entity, and leaves GORM bookkeeping properties out of
 * its JSON.
 */
package vitamin

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import grails.gorm.annotation.Entity

@Entity
@JsonIgnoreProperties(["dirtyPropertyNames","errors","dirty","attached","version",
    "tenantId", "properties", "metaClass","dbo"])
class Filter {

    String name
    /**
     * A duplicate name fails validation on save.
     */
    static constraints = {
        name unique: true
    }

    static transients = []

    String toString(){
        return name
    }

}
