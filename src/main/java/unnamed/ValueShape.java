package unnamed;

/** Shape of a field value: scalar, vector (including packed-vector), or map. */
public enum ValueShape {
  SCALAR(false),
  VECTOR(true),
  PACKED_VECTOR(true),
  MAP(false);

  public final boolean repeated;

  ValueShape(boolean repeated) {
    this.repeated = repeated;
  }
}
