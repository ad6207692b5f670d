/*
 * Stand-in for the hibernate5 plugin's wiring, which the registry does not serve: builds GORM's
 * HibernateDatastore from the application's settings and domain classes, and registers its session
 * factory, its transaction manager, a bean for each data service it loads (named as the service's
 * @Service annotation names it) and a Hibernate session kept open while a request renders its view.
 */
package stubs

import grails.gorm.services.Service
import grails.plugins.Plugin
import org.grails.orm.hibernate.HibernateDatastore
import org.springframework.orm.hibernate5.support.OpenSessionInViewInterceptor

class HibernateGrailsPlugin extends Plugin {

    Closure doWithSpring() {{ ->
        hibernateDatastore(HibernateDatastore, grailsApplication.config, grailsApplication.getArtefacts('Domain')*.clazz as Class[])
        sessionFactory(hibernateDatastore: 'getSessionFactory')
        transactionManager(hibernateDatastore: 'getTransactionManager')
        ServiceLoader.load(org.grails.datastore.mapping.services.Service).stream().each { provider ->
            "${provider.type().getAnnotation(Service).name()}"(hibernateDatastore: 'getService', provider.type())
        }
        openSessionInViewInterceptor(OpenSessionInViewInterceptor) {
            sessionFactory = ref('sessionFactory')
        }
    }}
}
