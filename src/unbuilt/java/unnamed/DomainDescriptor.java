/*
 * Metadata frame with the fixed id "----" that carries a domain, description and code. Equality
 * and hashing cover all three strings, while toString shows only the id, domain and description.
 */
package unnamed;

public final class DomainDescriptor extends MetadataFrame {
   public final String domain;
   public final String description;
   public final String code;

   public DomainDescriptor(String domain, String description, String code) {
      super("----");
      this.domain = domain;
      this.description = description;
      this.code = code;
   }

   /**
    * Requires the exact same class, so a subclass instance never equals this one; null fields
    * throw NullPointerException here.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && DomainDescriptor.class == other.getClass()) {
         DomainDescriptor that = (DomainDescriptor)other;
         if (!description.equals(that.description)) {
            return false;
         } else if (!domain.equals(that.domain)) {
            return false;
         } else {
            return code.equals(that.code);
         }
      } else {
         return false;
      }
   }

   /**
    * Starts at 17 and folds in each field with multiplier 31, over the same fields equals
    * compares.
    */
   public int hashCode() {
      int result = 17;
      result = 31 * result + domain.hashCode();
      result = 31 * result + description.hashCode();
      return 31 * result + code.hashCode();
   }

   /**
    * Prefixes the id from the base frame and leaves out code.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(id);
      builder.append(": domain=").append(domain).append(", description=").append(description);
      return builder.toString();
   }
}
