/*
 * Declares a generic interface over two type parameters with no members, so implementing it needs
 * nothing more than the declaration.
 */
package app.generics

interface TypePair<T, V>
