/*
 * Stand-in for the asset-pipeline plugin's tag library, which the registry does not serve:
 * asset:javascript writes a script element for a file that the build copies into the static folder.
 */
package stubs

import grails.artefact.Artefact

@Artefact('TagLib')
class AssetTagLib {

    static namespace = 'asset'

    def javascript = { attrs ->
        out << "<script src=\"${resource(file: attrs.src)}\"></script>"
    }
}
