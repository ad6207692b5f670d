/*
 * Provides GORM data access for the Option domain class: it fetches one record by id, lists and
 * counts through detached criteria, deletes by id and saves. Reads run in read-only transactions
 * and writes in read-write ones. The transaction manager and target datastore come from the
 * service's own datastore when one is set, and otherwise from the single datastore GORM has
 * registered.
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

@Service(name = 'optionService', value = Option)
class OptionServiceImplementation implements OptionService, org.grails.datastore.mapping.services.Service<Option> {

    @ReadOnly
    Option get(Serializable id) {
        Option.get(id)
    }

    @ReadOnly
    List<Option> list(Map args) {
        // The args map carries paging and sorting settings such as max, offset and sort, which are
        // passed straight to the criteria query.
        new DetachedCriteria(Option).list(args)
    }

    @ReadOnly
    Long count() {
        new DetachedCriteria(Option).count()
    }

    @Transactional
    void delete(Serializable id) {
        Option obj = Option.get(id)
        // An unknown id is skipped without error, so deleting the same id twice does nothing the
        // second time.
        if ( obj != null ) {
            obj.delete()
        }
    }

    @Transactional
    Option save(Option option) {
        // With failOnError, a validation failure throws instead of returning null, and the
        // exception rolls back the transaction.
        option.save(failOnError: true)
    }

    /**
     * @return The PlatformTransactionManager that should be used by this service
     */
    PlatformTransactionManager getTransactionManager() {
        if(getDatastore() != null) {
            return ((TransactionCapableDatastore)getDatastore()).getTransactionManager()
        }
        return GormEnhancer.findSingleTransactionManager()
    }

    /**
     * @return The target datastore for the given connection name
     */
    protected Datastore getTargetDatastore(String connectionName) {
        if (getDatastore() != null) {
            // Looks up the datastore bound to the named connection within the service's configured
            // datastore.
            return ((MultipleConnectionSourceCapableDatastore)this.getDatastore()).getDatastoreForConnection(connectionName)
        }
        return GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
    }

    /**
     * @return The target datastore to use
     */
    protected Datastore getTargetDatastore() {
        if (getDatastore() != null) {
            return this.getDatastore()
        }
        // Falls back to the datastore GORM finds when the service has none set.
        return GormEnhancer.findSingleDatastore()
    }
}
