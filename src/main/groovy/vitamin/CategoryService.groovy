/*
 * Reads, lists, counts, deletes and saves Category records; CategoryServiceImplementation is the GORM data
 * service behind it.
 */
package vitamin

interface CategoryService {

    Category get(Serializable id)

    List<Category> list(Map args)

    Long count()

    void delete(Serializable id)

    Category save(Category category)
}
