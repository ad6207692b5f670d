/*
 * Routes controller/action/id paths generically and the root to the product storefront.
 */
package vitamin

class UrlMappings {

    static mappings = {
        "/$controller/$action?/$id?"()
        "/"(controller: 'product')
    }
}
