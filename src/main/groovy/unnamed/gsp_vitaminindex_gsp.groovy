/*
 * Renders the storefront index page as a Sitemesh-decorated HTML view. The head registers the main
 * layout, the title and two scripts. The body lists categories, the kinds of the chosen category
 * with product counts, the filters with their options, and the `products` read from the page
 * binding. Selection flows through request parameters: each list selects its first entry when its
 * parameter is absent, and g:set stores the chosen category and kind for later sections to read.
 */
package unnamed

import org.grails.gsp.GroovyPage

import vitamin.Category
import vitamin.Filter
import vitamin.Kind
import vitamin.Option
import vitamin.Product

class gsp_vitaminindex_gsp extends GroovyPage {
public static final Map JSP_TAGS = new HashMap()
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1683068705506L
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'html'
public static final String TAGLIB_CODEC = 'none'

String getGroovyPageFileName() {
return '/WEB-INF/grails-app/views/index.gsp'
}
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':("main")],-1)
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',5,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',5,[:],2)
printHtmlPart(3)
invokeTag('javascript','asset',6,['src':("jquery-3.5.1.min.js")],-1)
printHtmlPart(1)
invokeTag('javascript','asset',7,['src':("semantic.min.js")],-1)
printHtmlPart(4)
})
invokeTag('captureHead','sitemesh',9,[:],1)
printHtmlPart(5)
createTagBody(1, {->
printHtmlPart(6)
int idx = 0
for ( c in (Category.all) ) {
printHtmlPart(7)
// idx++ runs on every pass, so only the first category qualifies by default. For example, with no
// category parameter the first category prints as active and becomes `category`, and the rest
// print as links.
if( (idx++ == 0 && !params.category) || params.category == c.id.toString()) {
printHtmlPart(8)
expressionOut.print(c.name)
invokeTag('set','g',17,['var':("category"),'value':(c)],-1)
printHtmlPart(9)
}
else {
printHtmlPart(10)
expressionOut.print(createLink(uri:("/?category=" + c.id.toString())))
printHtmlPart(11)
expressionOut.print(c.name)
printHtmlPart(9)
}
printHtmlPart(12)
}
printHtmlPart(13)
idx = 0
// Reads the `category` set in the loop above, so the two loops must stay in this order.
for ( k in (Kind.findAllByCategory(category)) ) {
printHtmlPart(14)
if((idx++ == 0 && !params.kind) || params.kind == k.id.toString()) {
printHtmlPart(15)
expressionOut.print(k.name)
// Stores the kind's id rather than the object; the script block near the end prints it.
invokeTag('set','g',38,['var':("kind"),'value':(k.id)],-1)
printHtmlPart(16)
expressionOut.print(Product.findAllByKind(k).size())
printHtmlPart(17)
}
else {
printHtmlPart(18)
expressionOut.print(createLink(uri:("/?category=" + category.id + "&kind=" + k.id.toString())))
printHtmlPart(19)
expressionOut.print(k.name)
printHtmlPart(20)
expressionOut.print(Product.findAllByKind(k).size())
printHtmlPart(17)
}
printHtmlPart(12)
}
printHtmlPart(21)
idx = 0
for ( f in (Filter.all) ) {
printHtmlPart(3)
// Uses the same first-or-matching rule as the loops above. The selected filter and the others
// print different surrounding markup but the same option rows.
if( (idx++ == 0 && !params.filter) || params.filter == f.id.toString()) {
printHtmlPart(22)
expressionOut.print(f.name)
printHtmlPart(23)
for( option in Option.findAllByFilter(f)) {
printHtmlPart(24)
// Looks up a session attribute named by the option id; a truthy value picks the first checkbox
// variant.
if(session."${option.id}") {
printHtmlPart(25)
expressionOut.print(option.id)
printHtmlPart(26)
}
else {
printHtmlPart(27)
expressionOut.print(option.id)
printHtmlPart(28)
}
printHtmlPart(29)
expressionOut.print(option.name)
printHtmlPart(30)
}
printHtmlPart(31)
}
else {
printHtmlPart(32)
expressionOut.print(f.name)
printHtmlPart(33)
for( option in Option.findAllByFilter(f) ) {
printHtmlPart(34)
if(session."${option.id}") {
printHtmlPart(25)
expressionOut.print(option.id)
printHtmlPart(26)
}
else {
printHtmlPart(27)
expressionOut.print(option.id)
printHtmlPart(28)
}
printHtmlPart(35)
expressionOut.print(option.name)
printHtmlPart(30)
}
printHtmlPart(31)
}
printHtmlPart(12)
}
printHtmlPart(36)
for(p in products){
printHtmlPart(37)
expressionOut.print(createLink(controller:'product', action:'view', id: p.id))
printHtmlPart(38)
expressionOut.print(p.title)
printHtmlPart(39)
expressionOut.print(p.price)
printHtmlPart(40)
for (option in p.options){
printHtmlPart(41)
expressionOut.print(option.name)
printHtmlPart(42)
}
printHtmlPart(43)
}
printHtmlPart(44)
expressionOut.print(createLink(uri: '/option/check?option='))
printHtmlPart(45)
expressionOut.print(kind)
printHtmlPart(46)
})
// Ends the body capture so the layout can wrap it.
invokeTag('captureBody','sitemesh',129,[:],1)
printHtmlPart(47)
}
@Override
protected void init() {
this.jspTags = JSP_TAGS
}
}
