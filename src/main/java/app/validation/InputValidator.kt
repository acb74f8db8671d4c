package app.validation

import java.util.regex.Pattern

/**
 * The patterns the sign-in and sign-up forms check: an e-mail with an "@", and a password of at
 * least six characters with a letter and a digit.
 */
class InputValidator {
    @JvmField
    val emailPattern: Pattern = Pattern.compile("""^(.+)@(.+)$""")

    @JvmField
    val passwordPattern: Pattern = Pattern.compile("""^(?=.*?[A-Za-z])(?=.*?[0-9]).{6,}$""")
}
