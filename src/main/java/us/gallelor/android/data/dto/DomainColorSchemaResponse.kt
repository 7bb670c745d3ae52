/*
 * Carries eight optional color strings for a domain's links, system links, visited links, header,
 * irony, text, background and moderators. Property names stay in snake_case, and toString prints
 * each color under that same name.
 */
package us.gallelor.android.data.dto

/**
 * Every field defaults to null, so a no-argument instance is valid and unset colors stay null.
 */
class DomainColorSchemaResponse(
        var links_system_color: String? = null,
        var header_color: String? = null,
        var irony_color: String? = null,
        var links_color: String? = null,
        var text_color: String? = null,
        var links_visited_color: String? = null,
        var background_color: String? = null,
        var moderator_color: String? = null
) {

    override fun toString(): String {
        return "DomainColorSchemaResponse(links_system_color=$links_system_color, header_color=$header_color, irony_color=$irony_color, links_color=$links_color, text_color=$text_color, links_visited_color=$links_visited_color, background_color=$background_color, moderator_color=$moderator_color)"
    }
}
