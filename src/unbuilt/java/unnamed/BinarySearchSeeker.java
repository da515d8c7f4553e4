/*
 * Narrows a byte range toward the position of a target time. startSeek creates or keeps a
 * SeekOperation with time and byte bounds. Each performSearch call either skips forward to the
 * next candidate and asks the TimestampSeeker for a timestamp there, or returns 1 with a position
 * the caller must seek to before calling again. Results move the floor or ceiling until the range
 * is no wider than minimumSpan or a final answer arrives, which clears the pending search and
 * notifies the seeker.
 */
package unnamed;

/** Supports seeking by performing a binary search across an input stream. */
public final class BinarySearchSeeker {
  public final TimestampSeeker extractor;
  public final int minimumSpan;
  public final SeekParams seekParams;

  /**
   * Null when no search is running; performSearch needs startSeek to have set it first.
   */
  public SeekOperation pendingSearch;

  public BinarySearchSeeker(
      SeekTimeConverter seekMap,
      TimestampSeeker extractor,
      long targetBitrate,
      long floorTimePosition,
      long ceilingTimePosition,
      long floorBytePosition,
      long ceilingBytePosition,
      int minimumSearchRange) {
    this.extractor = extractor;
    this.minimumSpan = minimumSearchRange;
    this.seekParams =
        new SeekParams(
            seekMap,
            targetBitrate,
            floorTimePosition,
            ceilingTimePosition,
            floorBytePosition,
            ceilingBytePosition);
  }

  public final int performSearch(ExtractorInput input, PositionHolder seekResult) {
    while (true) {
      SeekOperation searchState = pendingSearch;
      Utils.checkNotNull(searchState);
      long floorPosition = searchState.floorBytePosition;
      long ceilingPosition = searchState.ceilingBytePosition;
      long candidatePosition = searchState.nextSearchBytePosition;
      // A span no wider than minimumSpan ends the search at the floor: floor 1000, ceiling 1500
      // and minimumSpan 600 give 500 ≤ 600, so the target is 1000.
      if (ceilingPosition - floorPosition <= minimumSpan) {
        pendingSearch = null;
        extractor.onSeekFinished();
        return setSeekTargetToOffset(input, floorPosition, seekResult);
      }
      long positionOffset = candidatePosition - input.getPosition();
      // A candidate behind the current position, or more than 262144 bytes ahead, is reached by a
      // seek in the caller, not by skipping.
      if (positionOffset < 0 || positionOffset > 262144L) {
        return setSeekTargetToOffset(input, candidatePosition, seekResult);
      }
      input.skipFully((int) positionOffset);
      // Resetting the peek position lets searchForTimestamp peek from the candidate just reached.
      input.resetPeekPosition();

      TimestampSearchResult timestampSearchResult =
          extractor.searchForTimestamp(input, searchState.targetTimePosition);
      int resultCode = timestampSearchResult.type;
      long resultTimeUs = timestampSearchResult.timestamp;
      long resultPosition = timestampSearchResult.bytePosition;
      // Result -3 ends at the candidate, -2 raises the floor, -1 lowers the ceiling, and 0 ends at
      // the returned byte position.
      switch (resultCode) {
        case -3:
          pendingSearch = null;
          extractor.onSeekFinished();
          return setSeekTargetToOffset(input, candidatePosition, seekResult);
        case -2:
          searchState.floorTimePosition = resultTimeUs;
          searchState.floorBytePosition = resultPosition;
          searchState.nextSearchBytePosition = SeekOperation
              .computeNextPosition(
                  searchState.targetTimePosition,
                  searchState.floorTimePosition,
                  searchState.ceilingTimePosition,
                  searchState.floorBytePosition,
                  searchState.ceilingBytePosition,
                  searchState.approxBytesPerFrame);
          break;
        case -1:
          searchState.ceilingTimePosition = resultTimeUs;
          searchState.ceilingBytePosition = resultPosition;
          searchState.nextSearchBytePosition = SeekOperation
              .computeNextPosition(
                  searchState.targetTimePosition,
                  searchState.floorTimePosition,
                  searchState.ceilingTimePosition,
                  searchState.floorBytePosition,
                  searchState.ceilingBytePosition,
                  searchState.approxBytesPerFrame);
          break;
        case 0:
          long seekPosition = resultPosition;
          long inputPosition = input.getPosition();
          long positionDelta = seekPosition - inputPosition;
          // A nearby exact hit is skipped to here, so setSeekTargetToOffset finds the input
          // already there and returns 0.
          if (positionDelta >= 0 && positionDelta <= 262144L) {
            input.skipFully((int) positionDelta);
          }

          pendingSearch = null;
          extractor.onSeekFinished();
          return setSeekTargetToOffset(input, seekPosition, seekResult);
        default:
          Failures.fail("Invalid case");
          return 0;
      }
    }
  }

  public final void startSeek(long timeUs) {
    if (pendingSearch == null || pendingSearch.seekTimeUs != timeUs) {
      pendingSearch = new SeekOperation(timeUs, seekParams.timestampConverter.toTargetTime(timeUs),
            seekParams.floorTimePosition, seekParams.ceilingTimePosition, seekParams.floorBytePosition, seekParams.ceilingBytePosition);
    }
  }

  /**
   * Returns 0 when the input is already at offset; otherwise stores offset in seekResult and
   * returns 1.
   */
  public static int setSeekTargetToOffset(ExtractorInput input, long offset, PositionHolder seekResult) {
    if (offset == input.getPosition()) {
      return 0;
    }
    seekResult.position = offset;
    return 1;
  }

  /**
   * Masking with 0xFF stops each byte from sign-extending, so bytes 0x00 0x00 0x01 0x02 give 258.
   * Four bytes must exist from position onward.
   */
  public static int readBigEndianInt(int position, byte[] data) {
    int value = ((data[position]     & 0xFF) << 24);
    value |= ((data[position + 1] & 0xFF) << 16);
    value |= ((data[position + 2] & 0xFF) <<  8);
    value |= ((data[position + 3] & 0xFF)      );
    return value;
  }
}
