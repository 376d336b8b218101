/*
 * Single-method contract: resolve takes a Y.f_2 argument and returns an Object.
 */
package app.size;

public interface SizeResolver {

    public Object resolve(Y.f_2 continuation);
}
