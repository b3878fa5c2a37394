/*
 * Decides whether the running device passes a set of model and environment checks, returning true
 * only when every check passes. isSupportedDevice reads Build.MODEL and tests it against
 * exact-name lists, seven-character prefix lists and one eight-character prefix list. It also
 * requires EnvironmentCheck().check() to return true. The first five conditions are all computed
 * before they are combined, so check() runs even when a model test has already failed.
 */
package app.device

import android.os.Build

class DeviceSupport {

    companion object {
        @JvmField var unsupportedFlag: Boolean = false
        @JvmField var unsupportedLegacy: Boolean = false
        @JvmField var unsupportedTablet: Boolean = false

        /**
         * Shared instance created with the companion; isSupportedDevice reads no instance state.
         */
        @JvmField val instance = DeviceSupport()
    }

    fun isSupportedDevice(): Boolean {
        val environment = EnvironmentCheck()
        val model = Build.MODEL

        val listSupportedPhones = listOf(
            "SHV-E300", "SHV-E300S", "SHV-E300K", "SHV-E300L",
            "SHV-E330", "SHV-E330S", "SHV-E330K", "SHV-E330L",
            "GT-I9500", "GT-I9505", "GT-I9506", "GT-I9505G",
            "GT-I9515", "GT-I9295",
            "SHV-E470S",
            "GT-I9190", "GT-I9192", "GT-I9195",
            "SHV-E370K", "SHV-E370D",
            "SM-C105", "SM-C105S", "SM-C105K", "SM-C105L",
            "SM-C101",
            "SM-G900", "SM-G900H", "SM-G900S", "SM-G900K",
            "SM-G900L", "SM-G901", "SM-G901S", "SM-G901K",
            "SM-G901L", "SM-G906", "SM-G906S", "SM-G906K", "SM-G906L",
            "SM-G800", "SM-G800H", "SM-G800A", "SM-G800R4",
            "SM-G800F", "SM-G800M", "SM-G800Y", "SM-G800HQ",
            "SM-G870", "SM-G870F", "SM-G870F0", "SM-G870A", "SM-G870W",
            "SC-02G",
            "SM-G860P",
            "SM-G903", "SM-G903F", "SM-G903M", "SM-G903W",
            "SM-G920", "SM-G920F", "SM-G920I", "SM-G920S",
            "SM-G920K", "SM-G920L", "SM-G920V", "SM-G920A", "SM-G920P",
            "SM-G920T", "SM-G920R4", "SM-G920W8", "SM-G920D",
            "SM-G9200", "SM-G9208", "SM-G9209",
            "SM-G890A",
            "SM-G925", "SM-G925F", "SM-G925I", "SM-G925S", "SM-G925K", "SM-G925L",
            "SM-G925V", "SM-G925A", "SM-G925P", "SM-G925T",
            "SM-G925R4", "SM-G925W8", "SM-G925D", "SM-G925Z", "SM-G925J",
            "SM-G9250",
            "SM-G928", "SM-G928F", "SM-G928I", "SM-G9287", "SM-G928C",
            "SM-G928G", "SM-G928S", "SM-G928K", "SM-G928L", "SM-G928N0",
            "SM-G9280", "SM-G9287", "SM-G928V", "SM-G928A", "SM-G928P",
            "SM-G928T", "SM-G928R4", "SM-G928W8"
        )

        // Any exact name listed above makes the result false: "SM-G920F" fails here, while
        // "SM-G920X" passes this step.
        val phoneCondition1 = model !in listSupportedPhones // Exact model must not be in the list
        // Models under seven characters pass this check, which also keeps substring(0, 7) from
        // throwing on short names.
        val phoneCondition2 =
            if (model.length < 7) {
                true // Too short for a 7-char prefix check
            } else {
                val listExclusiveModel = listOf("SM-N900", "SM-N900S", "SM-N900K", "SM-N900L",
                    "SM-N9005", "SM-N9005S", "SM-N9005K", "SM-N9005L")

                // These exact names fail even though their prefix "SM-N900" is not rejected below,
                // so "SM-N900T" still passes this condition.
                if (model in listExclusiveModel) {
                    false
                } else {
                    // For example, "SM-N9100" has the prefix "SM-N910" and is rejected.
                    val listUnsupportedPhones = listOf("SM-N750", "SM-N910", "SM-N916",
                        "SM-N915", "SM-N920")

                    // Any device that starts with an unsupported prefix is rejected
                    model.substring(0, 7) !in listUnsupportedPhones
                }
            }

        val phoneCondition3 =
            if (model.length < 7)  {
                true // Too short for a 7-char prefix check
            } else {
                // For example, "SM-A500F" has the prefix "SM-A500", so this condition becomes
                // false.
                val listUnsupportedTablets = listOf(
                    "SM-A300", "SM-A500", "SM-A700", "SM-A800", "SM-J500", "SM-J700",
                    "SM-J105", "SM-J210", "SM-G532", "SM-J311", "SM-J510", "SM-J710",
                    "SM-G610", "SM-G550", "SM-G600", "SM-G388", "SM-G390", "SM-G398"
                )

                // Any device that starts with an unsupported prefix is rejected
                model.substring(0, 7) !in listUnsupportedTablets
            }

        // The environment result is evaluated unconditionally and is the fourth condition in the
        // combined test.
        val phoneCondition4 = environment.check()
        val phoneCondition5 = model !in listOf("D6653", "E6653", "PN071", "0P6B100",
                    "0PJA100", "NTX-AL10", "GRA-UL00")

        // Any false condition returns false at once, and the eight-character test is skipped.
        return if (!(phoneCondition1 && phoneCondition2 && phoneCondition3 && phoneCondition4 && phoneCondition5)) {
            false
        } else {
            // Names under eight characters pass. Otherwise the first eight characters are matched,
            // so "SM-J100HU" yields "SM-J100H" and fails.
            if (model.length < 8) true else {
                model.substring(0, 8) !in listOf(
                    "LG-F490L", "LG-L5000", "LG-US992",
                    "LGM-K120", "LGM-K121", "LGM-X320",
                    "LGM-X600", "LGM-X800",
                    "SM-J100H", "SM-J110H",
                    "SM-J200G",
                    "SM-G5700",
                    "SM-N7502", "SM-N7505"
                )
            }
        }
    }
}
