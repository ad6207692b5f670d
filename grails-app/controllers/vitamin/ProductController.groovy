/*
 * The storefront and the product page. The storefront chooses the category and kind as the index
 * view does (the parameter, else the first) and narrows the kind's products by the options ticked
 * in the session: for every filter with a ticked option, a product keeps one of them.
 */
package vitamin

class ProductController {

    CategoryService categoryService
    KindService kindService
    ProductService productService

    def index() {
        Category category = params.category ? categoryService.get(params.long('category')) : categoryService.list([max: 1])[0]
        Kind kind = params.kind ? kindService.get(params.long('kind')) : Kind.findByCategory(category)
        Collection<List<Long>> ticked = Option.list().findAll { session."${it.id}" }.groupBy { it.filter.id }.values()*.id
        List<Product> products = Product.findAllByKind(kind).findAll { Product p ->
            ticked.every { List<Long> ids -> p.options.any { it.id in ids } }
        }
        render view: '/index', model: [products: products]
    }

    def view(Long id) {
        Product product = productService.get(id)
        if (!product) {
            render status: 404
            return
        }
        [product: product]
    }
}
