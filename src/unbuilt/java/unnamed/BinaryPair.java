/*
 * Base for expressions built from a left and a right operand. equals first requires super.equals
 * to pass, then compares both operands, treating null as equal only to null. hashCode is 31 times
 * the left hash plus the right hash, with 0 for null. toString places text from StringFog.decrypt
 * between the two operand strings and finishes the result through StringBuilderUtil.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BinaryPair extends Expression {

    public final Expression left;
    public final Expression right;

    public BinaryPair(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        BinaryPair other = (BinaryPair) o;

        if (left != null ? !left.equals(other.left) : other.left != null) return false;
        return right != null ? right.equals(other.right) : other.right == null;
    }

    @Override public int hashCode() {
        int result = left != null ? left.hashCode() : 0;
        return 31 * result + (right != null ? right.hashCode() : 0);
    }

    @Override public String toString() {
        return StringBuilderUtil.finish(new StringBuilder().append(left.toString()).append(StringFog.decrypt("", ""))
                .append(right.toString()), "", "");
    }
}
