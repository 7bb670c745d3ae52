/*
 * Holds a code with its actual and expected integer values, all optional and mutable.
 */
package us.gallelor.android.data.dto

class Description(
        var code: String? = null,
        var actual: Int? = null,
        var expected: Int? = null
) {

    override fun toString(): String {
        return "Description(code=$code, actual=$actual, expected=$expected)"
    }
}
