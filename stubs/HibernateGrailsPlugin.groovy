/*
 * Stand-in for the hibernate5 plugin's wiring, which the registry does not serve: builds GORM's
 * HibernateDatastore from the application's settings and domain classes, and registers its session
 * factory, its transaction manager, a bean for each data service it loads (named after the
 * interface it implements, as its @Service annotation names it) and a Hibernate session kept open
 * while a request renders its view.
 */
package stubs

import grails.plugins.Plugin
import grails.util.GrailsNameUtils
import org.grails.orm.hibernate.HibernateDatastore
import org.springframework.beans.factory.config.MethodInvokingFactoryBean
import org.springframework.orm.hibernate5.support.OpenSessionInViewInterceptor

class HibernateGrailsPlugin extends Plugin {

    Closure doWithSpring() {{ ->
        hibernateDatastore(HibernateDatastore, grailsApplication.config, grailsApplication.getArtefacts('Domain')*.clazz as Class[])
        sessionFactory(hibernateDatastore: 'getSessionFactory')
        transactionManager(hibernateDatastore: 'getTransactionManager')
        ServiceLoader.load(org.grails.datastore.mapping.services.Service).stream()*.type().each { Class type ->
            if (!type.name.startsWith('org.grails.')) {
                "${GrailsNameUtils.getPropertyName(type.interfaces[0])}"(MethodInvokingFactoryBean) {
                    targetObject = ref('hibernateDatastore')
                    targetMethod = 'getService'
                    arguments = [type]
                }
            }
        }
        openSessionInViewInterceptor(OpenSessionInViewInterceptor) {
            sessionFactory = ref('sessionFactory')
        }
    }}
}
