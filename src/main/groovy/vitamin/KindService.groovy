/*
 * Reads, lists, counts, deletes and saves Kind records; KindServiceImplementation is the GORM data
 * service behind it.
 */
package vitamin

interface KindService {

    Kind get(Serializable id)

    List<Kind> list(Map args)

    Long count()

    void delete(Serializable id)

    Kind save(Kind kind)
}
