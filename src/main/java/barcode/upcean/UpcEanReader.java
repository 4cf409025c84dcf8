/*
 * Holds the row decoding shared by UPC and EAN barcodes. decodeRow finds a start guard that has a
 * quiet zone before it. decodeRowCore then has the subclass read the digits and find the end
 * guard. It checks the trailing quiet zone, the length and the checksum, and builds a Result whose
 * points are the guard midpoints. An optional add-on after the end guard is stored as metadata and
 * may be limited by a hint. EAN-13 and UPC-A results also get a country lookup. Digits are matched
 * by comparing measured run widths against width tables by variance.
 */
package barcode.upcean;

import java.util.Arrays;
import java.util.Map;

import common.BitArray;
import core.BarcodeFormat;
import core.ChecksumException;
import core.DecodeHintType;
import core.FormatException;
import core.NotFoundException;
import core.ReaderException;
import core.Result;
import core.ResultMetadataType;
import core.ResultPoint;
import core.ResultPointCallback;

public abstract class UpcEanReader extends OneDReader {

  /**
   * Widths of alternating bar and space runs, in modules.
   */
  public static final int[] START_END_PATTERN = {1, 1, 1};
  public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
  public static final int[] EXTENSION_START_PATTERN = {1, 1, 1, 1, 1, 1};

  /**
   * Four run widths per digit, each summing to 7 modules; the row index is the digit.
   */
  public static final int[][] L_PATTERNS = {
      {3, 2, 1, 1}, // 0
      {2, 2, 2, 1}, // 1
      {2, 1, 2, 2}, // 2
      {1, 4, 1, 1}, // 3
      {1, 1, 3, 2}, // 4
      {1, 2, 3, 1}, // 5
      {1, 1, 1, 4}, // 6
      {1, 3, 1, 2}, // 7
      {1, 2, 1, 3}, // 8
      {3, 1, 1, 2}  // 9
  };
  /**
   * Entries 0 to 9 are the L patterns themselves, and 10 to 19 are the same widths reversed. An
   * index of 10 or more therefore marks a G-coded digit, and index % 10 is the digit.
   */
  public static final int[][] L_AND_G_PATTERNS;

  static {
    L_AND_G_PATTERNS = new int[20][];
    System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
    for (int i = 10; i < 20; i++) {
      // For example, digit 3's {1,4,1,1} becomes {1,1,4,1} at index 13.
      int[] widths = L_PATTERNS[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      L_AND_G_PATTERNS[i] = reversedWidths;
    }
  }

  /**
   * Cleared and reused by each decodeRowCore call. The text is copied out with toString, so one
   * instance must not decode two rows at once.
   */
  public final StringBuilder decodeRowBuffer;
  public final UPCEANExtensionSupport extensionReader;
  public final EANManufacturerOrgSupport manufacturerSupport;

  public UpcEanReader() {
    decodeRowBuffer = new StringBuilder(20);
    extensionReader = new UPCEANExtensionSupport();
    manufacturerSupport = new EANManufacturerOrgSupport();
  }

  /**
   * An empty string gives false. A non-digit last character gives -1 from Character.digit and
   * fails the comparison. A non-digit earlier makes computeChecksumDigit throw FormatException.
   */
  public static boolean hasValidChecksum(CharSequence s) throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    }

    int check = Character.digit(s.charAt(length - 1), 10);
    return computeChecksumDigit(s.subSequence(0, length - 1)) == check;
  }

  public static int decodeDigit(BitArray row,
                                int[] counters,
                                int rowOffset,
                                int[][] tableA) throws NotFoundException {
    // recordPattern fills counters starting at rowOffset, and every table entry is then scored
    // against those counts.
    recordPattern(row, rowOffset, counters);
    int bestMatch = -1;
    int max = tableA.length;
    float bestScore = 0.48f; // worst variance we'll accept
    for (int i = 0; i < max; i++) {
      int[] pattern = tableA[i];
      float score = patternMatchVariance(counters, pattern, 0.7f);
      // Strict less-than keeps the earlier index when scores tie, and a score must beat 0.48 to
      // count.
      if (score < bestScore) {
        bestMatch = i;
        bestScore = score;
      }
    }
    // No entry scoring below 0.48 means the widths match no digit.
    if (bestMatch < 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return bestMatch;
  }

  public static int[] findGuardPattern(BitArray row,
                                       int rowOffset,
                                       boolean whiteFirst,
                                       int[] pattern)
      throws NotFoundException {
    // Allocates fresh counters sized to the pattern.
    return findGuardPatternInto(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  public static int[] findGuardPatternInto(BitArray row,
                                           int rowOffset,
                                           boolean whiteFirst,
                                           int[] pattern,
                                           int[] counters)
      throws NotFoundException {
    int width = row.getSize();
    // Starts at the first pixel of the required colour, so counting begins on a run boundary.
    rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    for (int x = rowOffset; x < width; x++) {
      // A pixel of the current run's colour extends that run; any other pixel closes it.
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          if (patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
            // Returns the start and the first pixel after the last run.
            return new int[] { patternStart, x };
          }
          // The window slides by one bar-space pair so it still begins with the same colour. For
          // {1,1,1} with counts {4,2,3} that fail, patternStart moves on by 6 and the counts
          // become {3,1,0}, the 1 being the new run.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // Reaching the end of the row without a match ends the search.
    throw NotFoundException.getNotFoundInstance();
  }

  public static int[] findStartGuard(BitArray row) throws NotFoundException {
    boolean more = true;
    int[] counters = new int[START_END_PATTERN.length];
    int[] startRange = null;
    int nextStart = 0;
    // Each loop finds the next guard. If that fails, findGuardPatternInto throws and ends the
    // search.
    while (more) {
      Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
      startRange = findGuardPatternInto(row, nextStart, false, START_END_PATTERN, counters);
      int start = startRange[0];
      nextStart = startRange[1];
      // Make sure there is a quiet zone at least as big as the start pattern before the barcode.
      // If this check would run off the left edge of the image, do not accept this barcode,
      // as it is very likely to be a false positive.
      int quietStart = start - (nextStart - start);
      // isRange with false is true when every pixel is white, and that ends the loop. Otherwise
      // the search restarts at this guard's end. A guard at 40 to 46 needs pixels 34 to 40 white.
      if (quietStart >= 0) {
        more = !row.isRange(quietStart, start, false);
      }
    }
    return startRange;
  }

  /**
   * From the right, the last digit and every second digit before it are weighted 3, and the others
   * 1. For 03600029145: 3×14 + 16 = 58, and (1000 − 58) % 10 = 2.
   */
  public static int computeChecksumDigit(CharSequence s) throws FormatException {
    int sum = 0;
    for (int i = s.length() - 1; i >= 0; i-=2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = s.length() - 2; i >= 0; i-=2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    return (1000 - sum) % 10;
  }

  @Override
  public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // The start guard is found here, so decodeRowCore can also be called with a known guard range.
    return decodeRowCore(rowNumber, row, findStartGuard(row), hints);
  }

  /**
   * Subclasses override this to check a transformed string.
   */
  public boolean isValidChecksum(String s) throws FormatException {
    return hasValidChecksum(s);
  }

  /**
   * The default end guard is the black-first three-run pattern, found after the digits.
   */
  public int[] decodeMiddle(BitArray row, int rowOffset) throws NotFoundException {
    return findGuardPattern(row, rowOffset, false, START_END_PATTERN);
  }

  public Result decodeRowCore(int rowNumber,
                              BitArray row,
                              int[] startGuardRange,
                              Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    ResultPointCallback resultPointCallback = hints == null ? null :
        (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    // The callback gets the start guard midpoint, then the position where the digits end, then the
    // end guard midpoint.
    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(
          (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
    }

    StringBuilder result = decodeRowBuffer;
    result.setLength(0);
    int endStart = decodeDigits(row, startGuardRange, result);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
    }

    int[] endRange = decodeMiddle(row, endStart);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(
          (endRange[0] + endRange[1]) / 2.0f, rowNumber));
    }

    // Make sure there is a quiet zone at least as big as the end pattern after the barcode. The
    // spec might want more whitespace, but in practice this is the maximum we can count on.
    int end = endRange[1];
    // The trailing white area must be as wide as the end guard and lie inside the row. A guard
    // from 94 to 100 needs pixels 100 to 106 white, and 106 must be below the row size.
    int quietEnd = end + (end - endRange[0]);
    if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
      throw NotFoundException.getNotFoundInstance();
    }

    String resultString = result.toString();
    // UPC/EAN should never be less than 8 chars anyway
    if (resultString.length() < 8) {
      throw FormatException.getFormatInstance();
    }
    // This goes through the overridable method, so a subclass's transformed check applies here.
    if (!isValidChecksum(resultString)) {
      throw ChecksumException.getChecksumInstance();
    }

    float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (endRange[1] + endRange[0]) / 2.0f;
    BarcodeFormat format = getBarcodeFormat();
    Result decodeResult = new Result(resultString,
        null, // no natural byte representation for these barcodes
        new ResultPoint[]{
            new ResultPoint(left, (float) rowNumber),
            new ResultPoint(right, (float) rowNumber)},
        format);

    int extensionLength = 0;
    try {
      // Reads an add-on starting right after the end guard. A ReaderException just means there is
      // no add-on, and extensionLength stays 0.
      Result extensionResult =
          extensionReader.decodeRow(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
      decodeResult.putAllMetadata(extensionResult.getResultMetadata());
      decodeResult.addResultPoints(extensionResult.getResultPoints());
      extensionLength = extensionResult.getText().length();
    } catch (ReaderException re) {
      // continue
    }

    // When this hint is present, the add-on length must appear in the list, so 0 must be listed to
    // accept codes without an add-on.
    int[] allowedExtensions =
        hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    if (allowedExtensions != null) {
      boolean valid = false;
      for (int length : allowedExtensions) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // The country lookup applies only to EAN-13 and UPC-A; a null answer adds no metadata.
    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
      String countryID = manufacturerSupport.lookupCountryIdentifier(resultString);
      if (countryID != null) {
        decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
      }
    }

    return decodeResult;
  }

  public abstract BarcodeFormat getBarcodeFormat();

  /**
   * Must append the digits to resultString and return the row offset where the end guard search
   * starts.
   */
  public abstract int decodeDigits(BitArray row, int[] startRange, StringBuilder resultString)
      throws NotFoundException;

}
