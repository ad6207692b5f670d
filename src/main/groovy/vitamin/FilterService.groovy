/*
 * Reads, lists, counts, deletes and saves Filter records; FilterServiceImplementation is the GORM data
 * service behind it.
 */
package vitamin

interface FilterService {

    Filter get(Serializable id)

    List<Filter> list(Map args)

    Long count()

    void delete(Serializable id)

    Filter save(Filter filter)
}
