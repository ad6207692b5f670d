package vitamin

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Jackson skips these GORM bookkeeping properties when reading or writing JSON.
 */
@grails.persistence.Entity
@JsonIgnoreProperties(
    ["dirtyPropertyNames", "errors", "dirty", "attached", "version", "properties", "metaClass", "tenantId", "dbo" ])
class Product {
    Kind kind
    String title
    byte[] image
    int price

    static hasMany = [options:Option]

    /**
     * Images are capped at 1000 * 128 = 128,000 bytes.
     */
    static constraints = {
        image maxSize: 1000 * 128
        options display: false
    }

    /**
     * Marked transient so GORM maps no column for the derived kindId.
     */
    static transients = ['kindId']

    // Id of the associated kind, read without loading it
    def getKindId() {
        getAssociationId("kind")
    }

    /**
     * The Elvis operator shows "(unsaved)" while id is still null.
     */
    String toString() {
        "vitamin.Product : ${id?:'(unsaved)'}"
    }
}
