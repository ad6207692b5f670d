/*
 * Ticks or unticks an option: flips the session flag named by the option id, then shows the
 * storefront again for the given kind and its category, or the first ones for an unknown kind.
 */
package vitamin

class OptionController {

    OptionService optionService
    KindService kindService

    def check() {
        Option option = optionService.get(params.long('option'))
        if (option) {
            session."${option.id}" = !session."${option.id}"
        }
        Kind kind = kindService.get(params.long('kind'))
        redirect uri: kind ? "/?category=${kind.category.id}&kind=${kind.id}" : '/'
    }
}
