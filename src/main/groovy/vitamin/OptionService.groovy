/*
 * Reads, lists, counts, deletes and saves Option records; OptionServiceImplementation is the GORM data
 * service behind it.
 */
package vitamin

interface OptionService {

    Option get(Serializable id)

    List<Option> list(Map args)

    Long count()

    void delete(Serializable id)

    Option save(Option option)
}
