/*
 * Provides create, read, list, count and delete operations for Category as a GORM data service
 * registered as 'categoryService'. Reads run in read-only transactions and writes in read-write
 * ones. The transaction manager and target datastore come from getDatastore() when it is non-null,
 * otherwise from the single datastore GORM has registered.
 */
package vitamin

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager

@Service(value = Category, name = 'categoryService')
class CategoryServiceImplementation implements CategoryService {

    @ReadOnly
    Category get(Serializable id) {
        Category.get( id )
    }

    @ReadOnly
    List<Category> list(Map args) {
        // A criteria with no restrictions matches every Category, so args only page and sort the
        // result, such as max and offset.
        new DetachedCriteria(Category).list( args )
    }

    @ReadOnly
    Long count() {
        new DetachedCriteria(Category).count()
    }

    @Transactional
    void delete(Serializable id) {
        // An unknown id yields null, so the safe-navigation call makes deletion a no-op instead of
        // throwing.
        Category.get( id )?.delete()
    }

    @Transactional
    Category save(Category category) {
        // With failOnError, a validation failure throws instead of returning null, which also
        // rolls back the transaction.
        category.save(failOnError: true)
    }

    PlatformTransactionManager getTransactionManager() {
        getDatastore() != null ? ((TransactionCapableDatastore) getDatastore()).transactionManager :
                GormEnhancer.findSingleTransactionManager()
    }

    protected Datastore getTargetDatastore(String connectionName) {
        getDatastore() != null ? ((MultipleConnectionSourceCapableDatastore) getDatastore()).getDatastoreForConnection(connectionName) :
                GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
    }

    protected Datastore getTargetDatastore() {
        getDatastore() ?: GormEnhancer.findSingleDatastore()
    }
}
