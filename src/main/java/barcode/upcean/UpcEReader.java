/*
 * Decodes UPC-E barcodes by supplying the digit-reading and end-guard steps of the shared UPC/EAN
 * row decoder. Six digits are read after the start guard. The L or G parity of each digit forms a
 * 6-bit mask, and looking up that mask gives a number-system digit to put in front and a check
 * digit to add at the end. The checksum is then checked on the 12-digit UPC-A expansion that
 * convertToUpcA builds.
 */
package barcode.upcean;

import common.BitArray;
import core.BarcodeFormat;
import core.FormatException;
import core.NotFoundException;

public final class UpcEReader extends UpcEanReader {

  public static final int[] UPCE_END_PATTERN = {1, 1, 1, 1, 1, 1};
  /**
   * The row index is the number system, 0 or 1, and the column index is the check digit. An entry
   * is chosen when it equals the parity mask.
   */
  public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
      {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
  };

  /**
   * These counters are reused by every decodeDigits call, so one instance can read only one row at
   * a time.
   */
  public final int[] counters = new int[4];

  /**
   * @param s UPCE string to convert
   * @return UPCA equivalent
   */
  public static String convertToUpcA(String s) {
    // s needs at least 7 characters: the number-system digit and six data digits. For 01234565,
    // the last data digit 6 takes the default branch: 0, then 12345, then 0000, then 6, then the
    // check digit 5, giving 012345000065.
    char[] digits = new char[6];
    s.getChars(1, 7, digits, 0);
    StringBuilder upcaBuilder = new StringBuilder(12);
    upcaBuilder.append(s.charAt(0));

    char lastDigit = digits[5];
    switch (lastDigit) {
      case '0':
      case '1':
      case '2':
        upcaBuilder.append(digits, 0, 2);
        upcaBuilder.append(lastDigit);
        upcaBuilder.append("0000");
        upcaBuilder.append(digits, 2, 3);
        break;
      case '3':
        upcaBuilder.append(digits, 0, 3);
        upcaBuilder.append("00000");
        upcaBuilder.append(digits, 3, 2);
        break;
      case '4':
        upcaBuilder.append(digits, 0, 4);
        upcaBuilder.append("00000");
        upcaBuilder.append(digits[4]);
        break;
      default:
        upcaBuilder.append(digits, 0, 5);
        upcaBuilder.append("0000");
        upcaBuilder.append(lastDigit);
        break;
    }

    // Only append check digit in conversion if supplied
    if (s.length() >= 8) {
      upcaBuilder.append(s.charAt(7));
    }
    return upcaBuilder.toString();
  }

  public static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound)
      throws NotFoundException {

    // The first match wins, looking through number system 0 before 1. A mask found in neither row
    // means the row is not UPC-E.
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
          resultString.insert(0, (char) ('0' + numSys));
          resultString.append((char) ('0' + d));
          return;
        }
      }
    }

    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }

  @Override
  public boolean isValidChecksum(String s) throws FormatException {
    // The check digit is tested against the UPC-A expansion, which keeps the eighth character as
    // its final digit.
    return super.isValidChecksum(convertToUpcA(s));
  }

  @Override
  public int[] decodeMiddle(BitArray row, int rowOffset) throws NotFoundException {
    // Finds the six-run end guard, starting with a white run, right after the digits.
    return findGuardPattern(row, rowOffset, true, UPCE_END_PATTERN);
  }

  @Override
  public int decodeDigits(BitArray row, int[] startRange, StringBuilder result)
      throws NotFoundException {
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // The loop stops early if the row runs out. If the lookup still succeeds, the string is
    // shorter than 8 characters and decodeRowCore's length check rejects it.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // A G match (index 10 to 19) sets a bit, with the first digit in the highest of the six
        // bits. If only the first digit is G, the mask is 1<<5 = 32.
        lgPatternFound |= 1 << (5 - x);
      }
    }

    // This adds the number-system digit at the front and the check digit at the end, for 8
    // characters in all.
    determineNumSysAndCheckDigit(result, lgPatternFound);

    return rowOffset;
  }

}
