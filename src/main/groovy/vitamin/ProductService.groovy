/*
 * Reads, lists, counts, deletes and saves Product records; ProductServiceImplementation is the GORM data
 * service behind it.
 */
package vitamin

interface ProductService {

    Product get(Serializable id)

    List<Product> list(Map args)

    Long count()

    void delete(Serializable id)

    Product save(Product product)
}
