/*
 * Starts the whole application once on a free port, seeds a shared catalogue in static fields,
 * then checks pages over HTTP and calls the data services directly. The seeded counts (two
 * categories, three kinds, four options, four products) are asserted later, so tests that save
 * records delete them or expect the save to fail. Each test gets its own client and so its own
 * empty session, since JUnit builds a new instance per test method.
 */
package vitamin

import grails.boot.GrailsApp
import grails.validation.ValidationException
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.springframework.context.ConfigurableApplicationContext

import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

import static org.junit.jupiter.api.Assertions.*

class ApplicationTest {

    static ConfigurableApplicationContext context
    static CategoryService categoryService
    static KindService kindService
    static FilterService filterService
    static OptionService optionService
    static ProductService productService
    static Category vitamins, minerals
    static Kind capsules, tablets, powder
    static Filter brand
    static Option acme, bolt, small, large
    static Product c500

    @BeforeAll
    static void start() {
        // Port 0 lets the embedded server choose a free port, which get reads back from
        // local.server.port.
        context = GrailsApp.run(Application, '--server.port=0')
        categoryService = context.getBean('categoryService', CategoryService)
        kindService = context.getBean('kindService', KindService)
        filterService = context.getBean('filterService', FilterService)
        optionService = context.getBean('optionService', OptionService)
        productService = context.getBean('productService', ProductService)
        // Vitamins holds only Capsules and Minerals holds Tablets and Powder, so the first
        // category's first kind is Capsules.
        vitamins = categoryService.save(new Category(name: 'Vitamins'))
        minerals = categoryService.save(new Category(name: 'Minerals'))
        capsules = kindService.save(new Kind(name: 'Capsules', category: vitamins))
        tablets = kindService.save(new Kind(name: 'Tablets', category: minerals))
        powder = kindService.save(new Kind(name: 'Powder', category: minerals))
        brand = filterService.save(new Filter(name: 'Brand'))
        Filter size = filterService.save(new Filter(name: 'Size'))
        acme = optionService.save(new Option(name: 'Acme', filter: brand))
        bolt = optionService.save(new Option(name: 'Bolt', filter: brand))
        small = optionService.save(new Option(name: 'Small', filter: size))
        large = optionService.save(new Option(name: 'Large', filter: size))
        // Option pairs per product are C 500 Acme+Small, D3 Bolt+Large, B12 Acme+Large and Zinc
        // none; the filtering expectations follow from these.
        c500 = product('C 500', capsules, acme, small)
        product('D3', capsules, bolt, large)
        product('B12', capsules, acme, large)
        product('Zinc', tablets)
    }

    static Product product(String title, Kind kind, Option... options) {
        // The price and one-byte image are what the product page test looks for as '300' and
        // '<img'.
        Product product = new Product(title: title, kind: kind, price: 300, image: [1] as byte[])
        options.each { product.addToOptions(it) }
        productService.save(product)
    }

    @AfterAll
    static void stop() {
        context.close()
    }

    // The cookie manager keeps the session cookie so ticked options add up across calls, and
    // following redirects makes a check call return the storefront page.
    HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager())
        .followRedirects(HttpClient.Redirect.NORMAL).build()

    HttpResponse<String> get(String path) {
        String port = context.environment.getProperty('local.server.port')
        browser.send(HttpRequest.newBuilder(URI.create("http://localhost:${port}${path}")).build(),
            HttpResponse.BodyHandlers.ofString())
    }

    // The lazy match keeps each capture inside one header div, giving titles in page order.
    List<String> titles(String page) {
        (page =~ /<div class="header">(.*?)<\/div>/).collect { it[1] }
    }

    @Test
    void storefrontShowsTheChosenCategoryAndKindWithItsProducts() {
        String page = get('/').body()
        assertTrue(page.contains('<a class="active item">Vitamins</a>'))
        assertTrue(page.contains('Capsules <div class="ui blue label">3</div>'))
        assertEquals(['C 500', 'D3', 'B12'], titles(page))

        page = get("/?category=${minerals.id}").body()
        assertEquals(['Zinc'], titles(page))
        // The page writes the ampersand escaped, so it is unescaped before the link is requested.
        String kindLink = "/?category=${minerals.id}&amp;kind=${powder.id}"
        assertTrue(page.contains(kindLink))
        page = get(kindLink.replace('&amp;', '&')).body()
        assertTrue(page.contains('<a class="active item">Minerals</a>'))
        assertTrue(page.contains('<a class="active item">Powder'))
        assertEquals([], titles(page))

        assertEquals(200, get('/static/jquery-3.5.1.min.js').statusCode())
        assertEquals(200, get('/static/semantic.min.js').statusCode())
    }

    @Test
    void checkingOptionsNarrowsWithinEveryFilterAndUncheckingWidens() {
        String check = "/option/check?kind=${capsules.id}&option="
        // Ticking Acme keeps the Brand group {Acme}: C 500, B12; adding Large adds Size {Large}:
        // B12; adding Bolt widens Brand to {Acme, Bolt}: D3, B12; unticking Large drops Size,
        // restoring all three.
        String page = get(check + acme.id).body()
        assertTrue(page.contains("checked value=\"${acme.id}\""))
        assertEquals(['C 500', 'B12'], titles(page))
        assertEquals(['B12'], titles(get(check + large.id).body()))
        assertEquals(['D3', 'B12'], titles(get(check + bolt.id).body()))
        page = get(check + large.id).body()
        assertFalse(page.contains("checked value=\"${large.id}\""))
        assertEquals(['C 500', 'D3', 'B12'], titles(page))
    }

    @Test
    void checkingWithAnUnknownKindGoesBackToTheStorefront() {
        // Kind 0 finds nothing, so the redirect ends at the root path.
        assertEquals('/', get("/option/check?option=${acme.id}&kind=0").uri().path)
    }

    @Test
    void productPageShowsTheProductOrNotFound() {
        String page = get("/product/view/${c500.id}").body()
        ['C 500', '300', 'Capsules', 'Acme', 'Small', '<img'].each { assertTrue(page.contains(it), it) }
        assertEquals(404, get('/product/view/0').statusCode())
    }

    @Test
    void dataServicesSaveListCountGetAndDelete() {
        // Sorted by name the categories are Minerals, Vitamins, so offset 1 leaves Vitamins.
        assertEquals(['Vitamins'], categoryService.list(max: 1, offset: 1, sort: 'name')*.name)
        // Names sort as Capsules, Powder, Tablets, and max 2 cuts Tablets.
        assertEquals(['Capsules', 'Powder'], kindService.list(max: 2, sort: 'name')*.name)
        assertEquals(4, optionService.count())
        assertEquals('Brand', filterService.get(brand.id).name)
        assertNull(productService.get(0))

        Category other = categoryService.save(new Category(name: 'Other'))
        categoryService.delete(other.id)
        // Deleting an absent id is expected not to throw, and with Other removed two categories
        // remain.
        categoryService.delete(0)
        assertEquals(2, categoryService.count())
    }

    @Test
    void domainRulesHoldOnSave() {
        // A kind without a category is expected to fail validation and leave the count at three.
        assertThrows(ValidationException) { kindService.save(new Kind(name: 'Drops')) }
        assertEquals(3, kindService.count())
        assertThrows(ValidationException) { filterService.save(new Filter(name: 'Brand')) }
        assertThrows(ValidationException) {
            // The image is one byte larger than 128000 bytes.
            productService.save(new Product(title: 'Big', kind: capsules, price: 1, image: new byte[1000 * 128 + 1]))
        }
        assertEquals(4, productService.count())

        Product saved = productService.get(c500.id)
        assertEquals(capsules.id, saved.kindId)
        assertEquals("vitamin.Product : ${c500.id}".toString(), saved.toString())
        assertEquals('vitamin.Product : (unsaved)', new Product().toString())
        assertEquals('Brand', brand.toString())
    }
}
