/*
 * Exposes Product storage as the GORM data service bean productService. Reads run read-only and
 * writes inside transactions; each method calls Product's static GORM methods or a
 * DetachedCriteria over Product.
 */
package vitamin

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.CountImplementer
import org.grails.datastore.gorm.services.implementers.DeleteImplementer
import org.grails.datastore.gorm.services.implementers.FindAllImplementer
import org.grails.datastore.gorm.services.implementers.FindOneImplementer
import org.grails.datastore.gorm.services.implementers.SaveImplementer

@Service(value = Product,name = 'productService')
/**
 * Implementation of ProductService
 */
class ProductServiceImplementation implements ProductService {

    @Implemented(by=FindOneImplementer)
    @ReadOnly
    Product get(Serializable id){
          //default implementation
        Product.get(id)
    }

        /**
         * The args map is handed unchanged to the criteria query, so any paging or sorting options
         * the caller puts in it apply here.
         */
        @Implemented(by=FindAllImplementer)
    @ReadOnly
    List<Product> list(Map args){
        //default implementation
        new DetachedCriteria<Product>(Product).list(args)
    }

        @Implemented(by=CountImplementer)
    @ReadOnly
    Long count(){
        // default implementation
        new DetachedCriteria<Product>(Product).count()
    }


        @Implemented(by=DeleteImplementer)
    @Transactional
    void delete(Serializable id) {
        // If no Product has this id, get returns null and the safe-navigation call skips the
        // delete, so a missing id is ignored.
        Product.get(id)?.delete()
    }

        /**
         * failOnError makes a validation failure throw instead of returning null.
         */
        @Implemented(by=SaveImplementer)
    @Transactional
    Product save(Product product){
        //default implementation 
        product.save(failOnError: true)
    }
}
