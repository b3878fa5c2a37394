/*
 * Checks strings against fixed pattern fields and filters characters through a pattern obtained
 * from FloorBannerMap.unmaskString. Each matches method compiles its own field on every call and
 * requires the whole input to match. Any exception or error becomes false, so callers never see a
 * throw and cannot tell a bad pattern from a mismatch. getInstance hands out one lazily created
 * shared object, though the public constructor still allows separate ones.
 */
package kr.co.bratavex.omb.nftf.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;

public class Regex {
    /**
     * Uses matches() rather than find(), so the pattern must cover the entire string; a null
     * number makes the matcher throw, and the Throwable catch turns that into false.
     */
    public boolean matchesFirst(String number) {
        try {
            return Pattern.compile(firstText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            // Reached for PatternSyntaxException, the subclass of IllegalArgumentException raised
            // when the pattern is invalid.
            return false;
        } catch (Throwable ignored) {
            // Also catches Errors, such as the StackOverflowError that a deeply recursive match on
            // long input can raise.
            return false;
        }
    }
    public boolean matchesSecond(String number) {
        try {
            return Pattern.compile(secondText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public boolean matchesThird(String number) {
        try {
            return Pattern.compile(thirdText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public boolean matchesFourth(String number) {
        try {
            return Pattern.compile(fourthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public boolean matchesFifth(String number) {
        try {
            return Pattern.compile(fifthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public boolean matchesSixth(String number) {
        try {
            return Pattern.compile(sixthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public boolean matchesSeventh(String number) {
        try {
            return Pattern.compile(seventhText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * The eighth through twelfth methods repeat the same compile, whole-match and catch-all steps,
     * each with its own field.
     */
    public boolean matchesEighth(String number) {
        try {
            return Pattern.compile(eighthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean matchesNinth(String number) {
        try {
            return Pattern.compile(ninthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean matchesTenth(String number) {
        try {
            return Pattern.compile(tenthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean matchesEleventh(String number) {
        try {
            return Pattern.compile(eleventhText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean matchesTwelfth(String number) {
        try {
            return Pattern.compile(twelfthText).matcher(number).matches();
        } catch (IllegalArgumentException ignored) {
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }


    private static Regex mInstance = null;

    /**
     * Final and assigned here, so every instance matches against the same expressions.
     */
    private final String firstText = "";
    private final String secondText = "";

    private final String thirdText = "";
    private final String fourthText = "";

    private final String fifthText = "";
    private final String sixthText = "";

    private final String seventhText = "";
    private final String eighthText = "";

    private final String ninthText = "";

    private final String tenthText = "";

    private final String eleventhText = "";

    private final String twelfthText = "";

    private final String thirteenthText = "";

    private final String fourteenthText = "";

    private final String fifteenthText = "";

    private final String sixteenthText = "";

    public Regex() {
        super();
    }

    public static Regex getInstance() {
        if(mInstance == null) {
            mInstance = new Regex();
        }

        return mInstance;
    }



    /**
     * Keeps only the characters of input that match the pattern one at a time, in their original
     * order; with a pattern accepting x and y, axbyc gives xy. A null input throws
     * NullPointerException from split, and nothing here catches it.
     */
    public String filterByPattern(String input) {
        String output = "";

        // The pattern is tested against one-character strings, so it must accept a single
        // character for anything to be kept.
        String regex = FloorBannerMap.unmaskString("");

        //split input string into array of characters
        String[] chars = input.split("");

        //array list for storing only matching characters
        List<String> charList = new ArrayList<>();

        //loop through each char in chars to filter non-matching chars and add to char list
        for (String c : chars) {
            // Each piece from split with an empty pattern is one char, so a character outside the
            // Basic Multilingual Plane arrives as two halves tested separately.
            if (Pattern.matches(regex, c)) {
                charList.add(c);
            }
        }

        //add all matching chars from charList into output
        for (String c : charList) {
            // Appends in list order, which is input order, so the result is a subsequence of the
            // input.
            output = output + c;
        }

        // Returns an empty string when nothing matches; an invalid pattern instead throws
        // PatternSyntaxException out of the loop, because this method has no catch.
        return output;
    }

}
