/*
 * A GORM data service for the Kind domain class that reads, lists, counts, deletes and saves Kind
 * records. Reads run in read-only transactions, while deletes and saves run in writing ones. The
 * transaction manager and the target datastore come from the datastore attached to the service
 * when there is one, and otherwise from the single datastore that GORM has registered.
 */
package vitamin

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.CountImplementer
import org.grails.datastore.gorm.services.implementers.DeleteImplementer
import org.grails.datastore.gorm.services.implementers.FindAllImplementer
import org.grails.datastore.gorm.services.implementers.FindOneImplementer
import org.grails.datastore.gorm.services.implementers.SaveImplementer
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager

@Service(value = Kind, name = "kindService")
class KindServiceImplementation implements KindService, org.grails.datastore.mapping.services.Service<Kind> {

    @Override
    @ReadOnly
    @Implemented(by = FindOneImplementer)
    Kind get(Serializable id) {

        // GORM's get returns null when no Kind row has this id.
        Kind.get(id)

    }

    @Override
    @ReadOnly
    @Implemented(by = FindAllImplementer)
    List<Kind> list(Map args) {

        // Paging and sorting keys in args apply to the query; for example, [max: 10, offset: 20]
        // returns rows 21 to 30.
        new DetachedCriteria(Kind).list(args)

    }

    @Override
    @ReadOnly
    @Implemented(by = CountImplementer)
    Long count() {

        // No criteria are added, so this counts every Kind row.
        new DetachedCriteria(Kind).count()

    }

    @Override
    @Transactional
    @Implemented(by = DeleteImplementer)
    void delete(Serializable id) {
        // The row is loaded first, so an unknown id does nothing instead of failing.
        Kind obj = Kind.get(id)
        if (obj != null) {
            obj.delete()
        }

    }

    @Override
    @Transactional
    @Implemented(by = SaveImplementer)
    Kind save(Kind kind) {

        // Because of failOnError, a Kind that fails validation throws a ValidationException
        // instead of returning null, and the transaction rolls back.
        kind.save(failOnError: true)

    }

    PlatformTransactionManager getTransactionManager() {
        getDatastore() != null ?
            ((TransactionCapableDatastore)getDatastore()).getTransactionManager() :
            GormEnhancer.findSingleTransactionManager()
    }

    /**
     * The connection name picks one named connection source from a datastore that supports
     * several.
     */
    protected org.grails.datastore.mapping.core.Datastore getTargetDatastore(String connectionName) {
        getDatastore() != null ?
            ((MultipleConnectionSourceCapableDatastore) getDatastore()).getDatastoreForConnection(connectionName) :
            GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
    }

    protected org.grails.datastore.mapping.core.Datastore getTargetDatastore() {
        // This falls back to GORM's single registered datastore when none is attached to the
        // service.
        getDatastore() != null ?
            getDatastore() :
            GormEnhancer.findSingleDatastore()
    }

}
