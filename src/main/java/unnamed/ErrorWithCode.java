/*
 * Value that carries a detail string and, only when built with the three-argument constructor, an
 * integer code marked by hasCode.
 */
package unnamed;

// Carries an optional integer code and a detail string.
public final class ErrorWithCode extends ShaderSource {
   public final boolean hasCode;
   public final int code;
   public final String detail;

   public ErrorWithCode(int message, String detail) {
      super(message);
      this.detail = detail;
      // code stays 0 here and means something only when hasCode is true.
      this.hasCode = false;
      this.code = 0;
   }

   public ErrorWithCode(int start, int code, String detail) {
      super(start);
      this.hasCode = true;
      this.code = code;
      this.detail = detail;
   }
}
