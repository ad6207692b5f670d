/*
 * GORM data service for Filter: reads run in read-only transactions, while delete and save run in
 * writable ones.
 */
package vitamin

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(name = "filterService", value = Filter)
class FilterServiceImplementation implements FilterService {

    @ReadOnly
    Filter get(Serializable id) {
        Filter.get(id)
    }

    @ReadOnly
    List<Filter> list(Map args) {
        // Paging and sorting keys in args, such as max and offset, pass straight to the query.
        new DetachedCriteria(Filter).list(args)
    }

    @ReadOnly
    Long count() {
        new DetachedCriteria(Filter).count()
    }

    @Transactional
    void delete(Serializable id) {
        Filter filter = Filter.get(id)
        // An unknown id is silently ignored.
        if (filter != null) {
            filter.delete()
        }
    }

    @Transactional
    Filter save(Filter filter) {
        // failOnError throws on invalid data instead of returning null.
        filter.save(failOnError: true)
    }
}
