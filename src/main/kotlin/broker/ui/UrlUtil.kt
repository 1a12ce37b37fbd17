package broker.ui

import android.util.Patterns
import java.util.regex.Pattern

/** The host forms a broker's address may take: an IP address or a domain name. */
object UrlUtil {
    object Host {
        object Ip {
            val ipPattern: Pattern = Patterns.IP_ADDRESS
        }

        object Domain {
            fun isDomain(s: String): Boolean = Patterns.DOMAIN_NAME.matcher(s).matches()
        }
    }
}
