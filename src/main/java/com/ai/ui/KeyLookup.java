/*
 * Maps a code string to a wrapped form: decode hashes the given code, jumps to the switch case
 * whose label equals that hash, confirms the match with equals, and then builds prefix + code +
 * suffix. Apart from ZERO_CODE, each recognised code is produced at call time by
 * AppNoFaceCustomData.xorDecode or StringDecoder2.decodeXor, and so is every prefix and suffix, so
 * decode keeps no lookup table and no mutable state. Any non-null input that matches no case comes
 * back as the very same reference. The public String and int constants are compile-time values
 * that callers read directly.
 */
package com.ai.ui;

import kr.co.bratavex.omb.data.AppNoFaceCustomData;

/**
 * Every member is static and decode reads no field except the constant ZERO_CODE, so its result
 * depends only on its argument and on what the two decoder methods return.
 */
public class KeyLookup {

    /**
     * CODE_1 through CODE_107 are public static final Strings set from literals, so Java treats
     * them as constant variables and copies their values into any class that refers to them;
     * changing one means rebuilding those callers as well, or they keep the old value.
     */
    public final static String CODE_1 = "";
    public final static String CODE_2 = "";
    public final static String CODE_3 = "";
    public final static String CODE_4 = "";
    public final static String CODE_5 = "";
    public final static String CODE_6 = "";
    public final static String CODE_7 = "";
    public final static String CODE_8 = "";
    public final static String CODE_9 = "";
    public final static String CODE_10 = "";
    public final static String CODE_11 = "";
    public final static String CODE_12 = "";
    public final static String CODE_13 = "";
    public final static String CODE_14 = "";
    public final static String CODE_15 = "";
    public final static String CODE_16 = "";
    public final static String CODE_17 = "";
    public final static String CODE_18 = "";
    public final static String CODE_19 = "";
    public final static String CODE_20 = "";
    public final static String CODE_21 = "";
    public final static String CODE_22 = "";
    public final static String CODE_23 = "";
    public final static String CODE_24 = "";
    public final static String CODE_25 = "";
    public final static String CODE_26 = "";
    public final static String CODE_27 = "";
    public final static String CODE_28 = "";
    public final static String CODE_29 = "";
    public final static String CODE_30 = "";
    public final static String CODE_31 = "";
    public final static String CODE_32 = "";
    public final static String CODE_33 = "";
    public final static String CODE_34 = "";
    public final static String CODE_35 = "";
    public final static String CODE_36 = "";
    public final static String CODE_37 = "";
    public final static String CODE_38 = "";
    public final static String CODE_39 = "";
    public final static String CODE_40 = "";
    public final static String CODE_41 = "";
    public final static String CODE_42 = "";
    public final static String CODE_43 = "";
    public final static String CODE_44 = "";
    public final static String CODE_45 = "";
    public final static String CODE_46 = "";
    public final static String CODE_47 = "";
    public final static String CODE_48 = "";
    public final static String CODE_49 = "";
    public final static String CODE_50 = "";
    public final static String CODE_51 = "";
    public final static String CODE_52 = "";
    public final static String CODE_53 = "";
    public final static String CODE_54 = "";
    public final static String CODE_55 = "";
    public final static String CODE_56 = "";
    public final static String CODE_57 = "";
    public final static String CODE_58 = "";
    public final static String CODE_59 = "";
    public final static String CODE_60 = "";
    public final static String CODE_61 = "";
    public final static String CODE_62 = "";
    public final static String CODE_63 = "";
    public final static String CODE_64 = "";
    public final static String CODE_65 = "";
    public final static String CODE_66 = "";
    public final static String CODE_67 = "";
    public final static String CODE_68 = "";
    public final static String CODE_69 = "";
    public final static String CODE_70 = "";
    public final static String CODE_71 = "";
    public final static String CODE_72 = "";
    public final static String CODE_73 = "";
    public final static String CODE_74 = "";
    public final static String CODE_75 = "";
    public final static String CODE_76 = "";
    public final static String CODE_77 = "";
    public final static String CODE_78 = "";
    public final static String CODE_79 = "";
    public final static String CODE_80 = "";
    public final static String CODE_81 = "";
    /**
     * ZERO_CODE is the only recognised code written as a literal: decode compares the input
     * against it directly in the case for hash 1477632 instead of decoding a comparison string, so
     * changing this value also changes the hash that case label must hold.
     */
    public final static String ZERO_CODE = "0000";
    /**
     * Numbering resumes at CODE_82 after ZERO_CODE; each declaration is an independent constant,
     * so its position among the others has no effect on its value.
     */
    public final static String CODE_82 = "";
    public final static String CODE_83 = "";
    public final static String CODE_84 = "";
    public final static String CODE_85 = "";
    public final static String CODE_86 = "";
    public final static String CODE_87 = "";
    public final static String CODE_88 = "";
    public final static String CODE_89 = "";
    public final static String CODE_90 = "";
    public final static String CODE_91 = "";
    public final static String CODE_92 = "";
    public final static String CODE_93 = "";
    public final static String CODE_94 = "";
    public final static String CODE_95 = "";
    public final static String CODE_96 = "";
    public final static String CODE_97 = "";
    public final static String CODE_98 = "";
    public final static String CODE_99 = "";
    public final static String CODE_100 = "";
    public final static String CODE_101 = "";
    public final static String CODE_102 = "";
    public final static String CODE_103 = "";
    public final static String CODE_104 = "";
    public final static String CODE_105 = "";
    public final static String CODE_106 = "";
    public final static String CODE_107 = "";

    /**
     * Each VALUE_ constant holds the integer its name ends with (VALUE_106 is 106, VALUE_0 is 0).
     * The twenty of them cover 0 to 12 and 100 to 106 with no gaps but are declared out of numeric
     * order. Being constant ints, they can serve as case labels in a caller's switch.
     */
    public final static int VALUE_106 = 106;
    public final static int VALUE_100 = 100;
    public final static int VALUE_102 = 102;
    public final static int VALUE_11 = 11;
    public final static int VALUE_4 = 4;
    public final static int VALUE_0 = 0;
    public final static int VALUE_10 = 10;
    public final static int VALUE_1 = 1;
    public final static int VALUE_12 = 12;
    public final static int VALUE_2 = 2;
    public final static int VALUE_101 = 101;
    public final static int VALUE_8 = 8;
    public final static int VALUE_105 = 105;
    public final static int VALUE_104 = 104;
    public final static int VALUE_3 = 3;
    public final static int VALUE_103 = 103;
    public final static int VALUE_9 = 9;
    public final static int VALUE_5 = 5;
    public final static int VALUE_6 = 6;
    public final static int VALUE_7 = 7;

    /**
     * Wraps a recognised code between a decoded prefix and a decoded suffix.
     * @param payLoadCode the code to look up.
     * @return the wrapped text, or the code itself when it is not recognised.
     */
    public static String decode( String payLoadCode){
        // Dispatching on hashCode first means the switch reaches at most one candidate by its int
        // value, so each call runs at most one equals test and one comparison decode instead of
        // checking the input against every recognised code. A null payLoadCode throws
        // NullPointerException here, before any case runs. An empty string hashes to 0, which no
        // label holds, so it is returned unchanged.
        switch(payLoadCode.hashCode()){
            // Worked example: String.hashCode folds h = 31*h + c over the characters, and '0' is
            // char 48, so "0000" gives ((48*31+48)*31+48)*31+48 = 1477632. ZERO_CODE therefore
            // always lands in this case.
            case 1477632:
                // The equals guard is needed because distinct strings can share a hash. Any other
                // input that also hashes to 1477632 fails this test, reaches break, and is
                // returned unchanged by the final return.
                if (payLoadCode.equals(ZERO_CODE)) {
                    // Concatenation runs left to right: the prefix decoder is called first, the
                    // input is appended unchanged, and then the suffix decoder is called. If
                    // either decoder returned null, string concatenation would insert the text
                    // null instead of throwing.
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                // Without this break, control would fall into the next case's body and run its
                // decoder and equals test for no purpose before reaching that case's own break.
                break;
            // From here on, each label's comparison string is decoded only after the hash has
            // matched, so a case's decoder call runs only for inputs whose hash equals that label
            // and never for unrelated codes.
            case 43125450:
                // equals is called on the input, not on the decoded value, so a null from the
                // decoder makes the test false and the flow reaches break instead of throwing.
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    // The prefix and suffix are decoded again on every call and nothing caches
                    // them, so each successful match costs two more decoder calls on top of the
                    // one used for the comparison.
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // The comparison string alternates between the two decoders from case to case, so here
            // it comes from StringDecoder2.decodeXor and in the case above from
            // AppNoFaceCustomData.xorDecode. The choice affects only how the expected code is
            // produced, not the shape of the result.
            case 43125481:
                // The (Object) cast fixes the argument's static type, so overload resolution for
                // decodeXor picks a method that accepts Object. Removing the cast could select a
                // different overload if one taking String exists.
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Labels appear in ascending order. Java selects a case by value, so reordering the
            // cases would not change which branch runs, but the order makes it easy to place a new
            // label and to spot a clash.
            case 43126412:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Two identical case labels are a compile-time error. A new code whose hash equals an
            // existing label must therefore be added as a second equals test inside that case's
            // body, not as a new case.
            case 43126413:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Every matching branch returns the same shape: prefix, then the caller's input
            // exactly as given, then suffix. The input text is never trimmed or altered, so the
            // output always contains it verbatim.
            case 43126414:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43126415:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43126416:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Adding a recognised code needs both its hash as a new label and the matching string
            // in the guard. If the label is wrong, the switch never reaches the guard and the code
            // passes through unwrapped without any error.
            case 43126417:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43126418:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43126419:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // A case label must be a constant expression, so the hashes are written as int
            // literals. Each one must equal the hashCode of the string its guard compares against,
            // or that branch can never match.
            case 43126420:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Gaps between labels, such as the jump from 43126420 to 43126442, carry no meaning:
            // the switch matches exact values only.
            case 43126442:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43126443:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Each matching branch returns from inside the switch, so a successful match skips
            // every later case and the final return.
            case 43127373:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43127374:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43127375:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43127376:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43127377:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43127378:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // The guard compares whole strings and is case-sensitive, as String.equals is. An
            // input that differs in letter case or has surrounding spaces either hashes to another
            // value or fails this test, and it is returned unwrapped.
            case 43128334:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43128335:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43128336:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43128337:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // A case with a single guard, like this one, accepts exactly one string. A different
            // input that collides on the same hash fails the guard and comes back unchanged.
            case 43129295:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43130256:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43130257:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43130258:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43130259:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // No try block surrounds the switch, so if a decoder call throws, the exception leaves
            // decode at once and the caller sees it instead of the unchanged input.
            case 43134387:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // 43155242 starts another run of neighbouring labels. Each case still has its own
            // guard, so labels being close in value says nothing about which inputs are accepted.
            case 43155242:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43155243:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43155244:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43155245:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43155246:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43155247:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // The result is built with + at run time, so each match creates a new String. Repeated
            // calls with the same code return equal but separate objects, and callers should
            // compare results with equals, not ==.
            case 43156203:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43156204:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43156205:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43157164:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43157165:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43157166:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Because decode touches no mutable field, concurrent calls do not interfere with each
            // other through this class. Any shared effects could come only from the decoder
            // methods it calls.
            case 43158125:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158126:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158127:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // The guard's decoder call sits in the if condition, so it runs once per call for this
            // hash, even when equals then returns false.
            case 43158156:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158157:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158158:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158159:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158160:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43158161:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // 43158412 stands apart from its neighbours. A mistyped digit in any label would leave
            // its code unmatched, and nothing at compile time would reveal it.
            case 43158412:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43159086:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43159087:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43159373:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // Every case ends in break, not in a fall-through or a second return, so a failed
            // guard always leads to the single final return below.
            case 43164178:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // 43185033 through 43185041 form one unbroken run of labels, and 43185063 through
            // 43185069 form another. Each value still needs its own case because a switch matches
            // single values, not ranges.
            case 43185033:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185034:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185035:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185036:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185037:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185038:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185039:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185040:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185041:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // As in every other case, the guard is checked before any prefix or suffix is decoded,
            // so an input that fails it triggers no prefix or suffix decode.
            case 43185063:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185064:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185065:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185066:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185067:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185068:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43185069:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // 43186954 through 43186963 is the longest unbroken run of labels, ten values. Adding
            // a code whose hash already falls in this run means extending that case's body rather
            // than adding a label.
            case 43186954:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186955:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186956:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186957:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186958:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186959:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186960:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186961:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186962:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            case 43186963:
                if (payLoadCode.equals(AppNoFaceCustomData.xorDecode(""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // 43193969 is the largest label. Any hash above it or below 1477632, including every
            // negative hash, goes straight to default.
            case 43193969:
                if (payLoadCode.equals(StringDecoder2.decodeXor((Object) ""))) {
                    return AppNoFaceCustomData.xorDecode("") + payLoadCode + StringDecoder2.decodeXor((Object) "");
                }
                break;
            // default only breaks, so unknown hashes join failed guards at the final return. An
            // unrecognised code raises no error and logs nothing.
            default:
                break;
        }
        // Returning the argument itself means an unrecognised code costs no allocation. Because a
        // match always builds a new String at run time, a caller can tell that no case matched by
        // checking whether the result == payLoadCode.
        return payLoadCode;
    }
}
