/*
 * Prints NAME = NUMBER for each argument after the first, resolving it within the enum type that
 * the first argument names in the AnalyticsEnums descriptor; an unknown type or value exits with
 * status 1.
 */
import com.android.tools.build.gradle.internal.profile.AnalyticsEnums;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;

/** Looks up values of an enum type of analytics_enums.proto by name or by number. */
public class EnumLookup {
  public static void main(String[] args) {
    if (args.length == 0) {
      System.err.println("usage: EnumLookup ENUM_TYPE [NAME_OR_NUMBER...]");
      System.exit(1);
    }
    EnumDescriptor type = AnalyticsEnums.getDescriptor().findEnumTypeByName(args[0]);
    if (type == null) {
      System.err.println("no enum type " + args[0]);
      System.exit(1);
    }
    for (int i = 1; i < args.length; i++) {
      EnumValueDescriptor value;
      try {
        // Numeric arguments match by number only, and names are tried only when parsing fails, so
        // "12" never matches by name.
        value = type.findValueByNumber(Integer.parseInt(args[i]));
      } catch (NumberFormatException e) {
        value = type.findValueByName(args[i]);
      }
      if (value == null) {
        System.err.println("no value " + args[i] + " in " + type.getName());
        System.exit(1);
      }
      System.out.println(value.getName() + " = " + value.getNumber());
    }
  }
}
