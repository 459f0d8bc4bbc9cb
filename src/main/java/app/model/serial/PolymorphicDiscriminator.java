/*
 * Runtime-retained annotation holding one discriminator string, which reflection can read while
 * the program runs.
 */
package app.model.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PolymorphicDiscriminator {
    String discriminator();
}
