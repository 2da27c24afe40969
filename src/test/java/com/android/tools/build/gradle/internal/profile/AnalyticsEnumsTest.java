/*
 * Checks the AnalyticsEnums file descriptor: its name, the seven enum types in declaration order
 * with their value counts, sample name and number lookups, deprecation flags and file options. It
 * also checks that registering extensions into either registry kind returns while the descriptor
 * declares no extensions.
 */
package com.android.tools.build.gradle.internal.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AnalyticsEnumsTest {

  @Test
  public void descriptorHoldsTheSevenEnumTypes() {
    FileDescriptor file = AnalyticsEnums.getDescriptor();
    assertEquals("analytics_enums.proto", file.getName());
    List<String> types = new ArrayList<>();
    for (EnumDescriptor type : file.getEnumTypes()) {
      // Each entry joins the type name and its value count, so the list check below pins both
      // order and size, as in "LongOption:2".
      types.add(type.getName() + ":" + type.getValues().size());
    }
    assertEquals(
        List.of(
            "GradleTransformExecutionType:37",
            "GradleTaskExecutionType:129",
            "BooleanOption:43",
            "OptionalBooleanOption:5",
            "IntegerOption:9",
            "LongOption:2",
            "StringOption:20"),
        types);

    EnumDescriptor tasks = file.findEnumTypeByName("GradleTaskExecutionType");
    assertEquals("DATA_BINDING_PROCESS_LAYOUTS", tasks.findValueByNumber(12).getName());
    assertEquals(95, tasks.findValueByName("LINK_ANDROID_RESOURCES").getNumber());
    assertEquals("BUILD_ARTIFACT_REPORT", tasks.findValueByNumber(128).getName());
    // Number 129, one past the last number checked (128), has no value, and a missing lookup
    // returns null rather than throwing.
    assertNull(tasks.findValueByNumber(129));
    assertNull(file.findEnumTypeByName("Missing"));
    assertEquals(
        "DATA_BINDING_MERGE_GEN_CLASS_LOG",
        file.findEnumTypeByName("GradleTransformExecutionType").findValueByNumber(36).getName());
    assertEquals(
        19,
        file.findEnumTypeByName("StringOption")
            .findValueByName("BUILD_ARTIFACT_REPORT_FILE")
            .getNumber());

    // Deprecation is read from each value's own options, so one flagged value beside an unflagged
    // one shows the flag is set per value.
    assertTrue(tasks.findValueByName("PROCESS_ANDROID_RESOURCES").getOptions().getDeprecated());
    assertFalse(tasks.findValueByName("PROCESS_MANIFEST").getOptions().getDeprecated());
    assertEquals(
        AnalyticsEnums.class.getPackage().getName(), file.getOptions().getJavaPackage());
    assertTrue(file.getOptions().getJavaMultipleFiles());
  }

  @Test
  public void registerAllExtensionsReturnsForBothRegistries() {
    AnalyticsEnums.registerAllExtensions(ExtensionRegistry.newInstance());
    AnalyticsEnums.registerAllExtensions(ExtensionRegistryLite.newInstance());
    // The empty extension list means there is nothing for either registration call to add.
    assertTrue(AnalyticsEnums.getDescriptor().getExtensions().isEmpty());
  }
}
