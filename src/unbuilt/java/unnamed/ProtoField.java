/*
 * Annotation giving a field's tag and integer encoding, DEFAULT unless set.
 */
package unnamed;

public @interface ProtoField {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}
