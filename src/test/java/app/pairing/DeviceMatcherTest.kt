package app.pairing

import app.pairing.ComponentInfo.XIAOMI
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceMatcherTest {
  @Test fun matchesManufacturerOrBrand() {
    ShadowBuild.setManufacturer("HMD")
    ShadowBuild.setBrand("Nokia")
    assertNull(DeviceMatcher.findBrandMatch())
    assertEquals(ComponentInfo.entries, DeviceMatcher.listFallbackBrands())
    ShadowBuild.setManufacturer("SAMSUNG")
    ShadowBuild.setBrand("Redmi")
    assertEquals(listOf(XIAOMI) + ComponentInfo.entries.minus(XIAOMI), DeviceMatcher.listFallbackBrands())
  }
}
