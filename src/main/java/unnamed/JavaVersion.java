/*
 * Works out the running JVM's major version once, at class load, from the java.version property,
 * reading "1.x" strings as major x and other strings by their first number, and settles on 6 when
 * no parse succeeds.
 */
package unnamed;

public abstract class JavaVersion {
   public static final int JAVA_MAJOR_VERSION;

   static {
      String version = System.getProperty("java.version");
      int index = 0;
      int major;
      try {
         // Splitting into at most 3 parts keeps any later separators inside the last part, which
         // is never parsed.
         String[] parts = version.split("[._]", 3);
         major = Integer.parseInt(parts[0]);
         // Old scheme: "1.x" means major version x.
         if(major == 1 && parts.length > 1) {
            major = Integer.parseInt(parts[1]);
         }
      } catch (NumberFormatException e) {
         major = -1;
      }

      // Reached when a split part is not a plain number, e.g. a first part with a letter suffix;
      // if the string starts with no digit at all, major stays -1 and becomes 6 below.
      if(major == -1) {
         // Fall back to the leading digits of the version string.
         try {
            StringBuilder digits = new StringBuilder();
            for(; index < version.length(); index++) {
               char c = version.charAt(index);
               if(!Character.isDigit(c)) {
                  break;
               }

               digits.append(c);
            }

            major = Integer.parseInt(digits.toString());
         } catch (NumberFormatException e) {
         }
      }

      JAVA_MAJOR_VERSION = major == -1 ? 6 : major;
   }
}
