/*
 * Declares a final public class with no fields or methods.
 */
package ir.draneza.rainbowkeyboard;

final public class EmptyRes {
}
