/*
 * Number helpers. numberToString spells a digit string as Vietnamese words ending in "đồng": it
 * splits the string into three-digit groups and passes each group, reversed, to Read with its
 * group index. The other methods check digit strings, strip number formatting, pick random ints,
 * write Roman numerals and insert thousands commas.
 */
package vn.com.welmenia.sctvonline.utls;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class NumberUtils {
    /**
     * Expects up to three digits in reverse order (units first) and an index from 0 to 3, which
     * selects no scale word, "ngàn ", "triệu " or "tỷ ". A larger index throws
     * ArrayIndexOutOfBoundsException and a non-digit throws NumberFormatException. An all-zero
     * group returns "" with no scale word.
     */
    public static String Read(String dayso, int hangthu) {
        String daydv[] = {"", "ngàn ", "triệu ", "tỷ "};
        String daysc[] = {"không ", "một ", "hai ", "ba ", "bốn ", "năm ", "sáu ", "bảy ", "tám ", "chín "};
        String hrv[] = {"", "mươi ", "trăm "};
        int undayso;
        String chudayso = "";
        int hangchuc = 0;
        String nbill = dayso;
        dayso = "";

        int len = nbill.length();
        for (int i = 0; i < len; i++) {
            undayso = Integer.parseInt("" + nbill.charAt(i));
            chudayso = "";

            switch (undayso) {
                case 0:
                    switch (hangchuc) {
                        case 1:
                            // charAt(0) is the units digit. A zero tens digit after non-zero units
                            // reads "lẻ", so group "105", passed as "501", gives "một trăm lẻ năm
                            // ".
                            if (Integer.parseInt("" + nbill.charAt(0)) != 0)
                                chudayso = "lẻ ";
                            break;

                        case 2:
                            if (Integer.parseInt("" + nbill.charAt(0)) != 0)
                                if (Integer.parseInt("" + nbill.charAt(1)) != 0)
                                    chudayso = "không trăm ";
                            break;
                    }
                    break;
                case 1:
                    if (hangchuc == 1)
                        chudayso = "mười ";
                    else
                        chudayso = "một " + hrv[hangchuc];
                    break;

                case 5:
                    // A units 5 reads "lăm" only after a non-zero tens digit: 15 gives "mười lăm
                    // ", while 5 and 105 keep "năm ".
                    if (hangchuc == 0) {
                        if (nbill.length() <= 1) {
                            chudayso = "năm ";
                        } else if (Integer.parseInt("" + nbill.charAt(1)) != 0)
                            chudayso = "lăm ";
                        else
                            chudayso = "năm ";
                    } else
                        chudayso = daysc[undayso] + hrv[hangchuc];
                    break;

                default:
                    chudayso = daysc[undayso] + hrv[hangchuc];
                    break;
            }

            // Ghi chu so
            dayso = chudayso + dayso;

            // Chu so tiep theo
            hangchuc++;
        }

        if (dayso.length() > 0) {
            dayso = dayso + daydv[hangthu];
        }

        return dayso;
    }

    /**
     * Also true for "" and blank input, since * allows zero digits.
     */
    public static boolean checkIsNumber(String str) {
        if (str.trim().matches("^[0-9]*$")) {
            return true;
        }

        return false;
    }

    /**
     * Keeps only the digits before the default locale's decimal separator, so 1234567.89 gives
     * "1234567" and -5 gives "5". NumberFormat rounds to three fraction digits first, so 0.9999
     * gives "1".
     */
    public static String formatNumberForRead(double amount) {
        String numberAsString = NumberFormat.getInstance().format(amount);
        String newStr = "";

        for (int i = 0, len = numberAsString.length(); i < len; i++) {
            if (numberAsString.charAt(i) == DecimalFormatSymbols.getInstance().getDecimalSeparator()) {
                break;
            }
            if (Character.isDigit(numberAsString.charAt(i))) {
                newStr += String.valueOf(numberAsString.charAt(i));
            }
        }

        return newStr;
    }

    /**
     * Both ends are inclusive: min 1 and max 6 give 1 to 6. A max below min throws
     * IllegalArgumentException.
     */
    public static int generateRandomIntIntRange(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    public static String getRomanNumerals(int Int) {

        // The map must keep its insertion order, largest first, for the greedy loop to work: 1994
        // gives M, CM, XC, IV, i.e. "MCMXCIV". Zero or negative input gives "".
        LinkedHashMap<String, Integer> roman_numerals = new LinkedHashMap<String, Integer>();
        roman_numerals.put("M", 1000);
        roman_numerals.put("CM", 900);
        roman_numerals.put("D", 500);
        roman_numerals.put("CD", 400);
        roman_numerals.put("C", 100);
        roman_numerals.put("XC", 90);
        roman_numerals.put("L", 50);
        roman_numerals.put("XL", 40);
        roman_numerals.put("X", 10);
        roman_numerals.put("IX", 9);
        roman_numerals.put("V", 5);
        roman_numerals.put("IV", 4);
        roman_numerals.put("I", 1);

        String res = "";
        for (Map.Entry<String, Integer> entry : roman_numerals.entrySet()) {
            int matches = Int / entry.getValue();
            res += repeat(entry.getKey(), matches);
            Int = Int % entry.getValue();
        }
        return res;
    }

    public static String numberToString(String SoDu) {
        String st1 = "";
        String st = "";
        int i, so;
        int hanghinhthuc = 0;
        // Reverse the digits so each group is read starting from the units
        for (i = SoDu.length() - 1; i >= 0; i--) {
            st = st + SoDu.charAt(i);
        }
        int len = st.length();

        // Takes full groups from the units end, and the last group keeps the 1 to 3 digits that
        // remain. For "1250", reversed to "0521", this gives "Một ngàn hai trăm năm mươi đồng"; ""
        // gives "đồng".
        while (len > 3) {
            so = hanghinhthuc * 3;
            st1 = Read(st.substring(so, so + 3), hanghinhthuc) + st1;
            hanghinhthuc++;
            len = len - 3;
        }
        so = hanghinhthuc * 3;
        st1 = Read(st.substring(so, so + len), hanghinhthuc) + st1;
        if (st1.length() > 1) {
            st1 = st1.substring(0, 1).toUpperCase() + st1.substring(1);
        }
        st1 += "đồng";
        return (st1);
    }

    public static String repeat(String str, int times) {
        if (str == null) {
            return null;
        }
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < times; i++) {
            ret.append(str);
        }
        return ret.toString();
    }

    public static String thousandSeparators(String value) {
        int count = 0;

        final char separator = ',';
        StringBuilder builder = new StringBuilder();
        builder.append(value);

        // Inserting right to left keeps the lower indices valid, so "1234567" becomes "1,234,567".
        // Expects digits only, without a sign or a decimal part.
        for (int i = value.length(); i > 0; i--) {

            count++;

            if (count == 3 && i > 1) {
                builder.insert(i - 1, separator);
                count = 0;
            }
        }
        return builder.toString();
    }
}
