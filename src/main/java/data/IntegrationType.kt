package data

import app.model2.ExternalLink

// The services the contacts tab's banner links to, each with its page
enum class IntegrationType(val link: ExternalLink) {
    zoom(ExternalLink.zoom)
}
