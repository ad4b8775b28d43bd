/*
 * Declares a read-only integer number property for implementers to supply.
 */
package app.numbers

interface Numbered {
    val number: Int
}
