/*
 * Splits SQL text from a Reader into single statements, returning one per getStatement call. Each
 * character goes through a state machine that tracks code, double- and single-quoted strings,
 * block comments and line comments. Comment text is dropped, and whitespace or stray semicolons
 * before a statement are skipped. A semicolon outside a string ends the statement and is not kept.
 * Entering a comment records the interrupted state in mLastState, so the end of the comment can
 * return to it.
 */
package com.milador.smart.tablet.database.upgrade;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.milador.smart.tablet.log.Logcat;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
class SimpleSqlParser implements AutoCloseable {
  private static final String TAG = "SimpleSqlParser";
  /**
   * STATE_NONE means between statements. Each *_PRE state is holding a '/' or '-' that may start a
   * comment and has not been written yet.
   */
  private static final int STATE_NONE = -1;
  private static final int STATE_CODE = 0;
  private static final int STATE_STRING = 1;
  private static final int STATE_STRING_SINGLE_QUOTE = 2;
  private static final int STATE_BLOCK_COMMENT_PRE = 3;
  private static final int STATE_BLOCK_COMMENT = 4;
  private static final int STATE_BLOCK_COMMENT_END_PRE = 5;
  private static final int STATE_LINE_COMMENT_PRE = 6;
  private static final int STATE_LINE_COMMENT = 7;
  private final Reader mSource;
  private boolean mEscaping = false;
  private int mState = STATE_NONE;
  /**
   * Every setState call overwrites this, so code inside a comment uses the two-argument form to
   * carry it over unchanged.
   */
  private int mLastState = STATE_NONE;

  private final StringBuilder mStatementBuilder = new StringBuilder(2048);
  private int mRow = 0;
  private int mColumn = 0;

  public SimpleSqlParser(Reader source) {
    mSource = source;
  }

  /**
   * 向解析器喂一个字符。
   *
   * @param ch 输入字符
   * @param builder 结果缓存
   * @return 如果产生一个完整的 SQL 语句，返回 true，否则返回 false
   * @throws ParserException 如果解析器处于不明状态，抛出此异常。
   */
  private boolean feed(char ch, StringBuilder builder) throws ParserException {
    // Only the code state can finish a statement, so every other branch ends by returning false.
    switch (mState) {
      case STATE_NONE: {
        handleNoneState(ch, builder);
      }
      break;

      case STATE_CODE: {
        boolean shouldBeReturned = handleCodeState(ch, builder);
        if (shouldBeReturned) {
          return true;
        }
      }
      break;

      case STATE_STRING: {
        handleStringState(ch, builder);
      }
      break;

      case STATE_STRING_SINGLE_QUOTE: {
        handleStringSingleQuoteState(ch, builder);
      }
      break;

      case STATE_BLOCK_COMMENT_PRE: {
        handleBlockCommentPreState(ch, builder);
      }
      break;

      case STATE_BLOCK_COMMENT: {
        handleBlockCommentState(ch);
      }
      break;

      case STATE_BLOCK_COMMENT_END_PRE: {
        handleBlockCommentEndPreState(ch);
      }
      break;

      case STATE_LINE_COMMENT_PRE: {
        handleLineCommentPreState(ch, builder);
      }
      break;

      case STATE_LINE_COMMENT: {
        handleLineCommentState(ch);
      }
      break;

      default: {
        Logcat.i(TAG, "invalid state: " + mState);
        throw new ParserException("invalid state: " + mState);
      }
    }

    return false;
  }

  private void handleBlockCommentEndPreState(char ch) {
    if (ch == '/') {
      setState(mLastState, mLastState);
    } else if (ch != '*') {
      setState(STATE_BLOCK_COMMENT, mLastState);
    }
  }

  private void handleBlockCommentPreState(char ch, StringBuilder builder) {
    int lastState;
    // This is not a comment, so the held '/' and this character are written and the interrupted
    // state resumes. The character itself does not pass through the state machine.
    if (ch == '*') {
      lastState = STATE_BLOCK_COMMENT;
    } else {
      builder.append('/');
      builder.append(ch);

      lastState = mLastState;
    }
    setState(lastState, mLastState);
  }

  private void handleBlockCommentState(char ch) {
    if (ch == '*') {
      setState(STATE_BLOCK_COMMENT_END_PRE, mLastState);
    }
  }

  private boolean handleCodeState(char ch, StringBuilder builder) {
    // A quote switches to a string state and is still appended after the switch. '/' and '-' are
    // held back until the next character shows whether a comment starts.
    switch (ch) {
      case '"': {
        setState(STATE_STRING);
      }
      break;

      case '\'': {
        setState(STATE_STRING_SINGLE_QUOTE);
      }
      break;

      case '/': {
        setState(STATE_BLOCK_COMMENT_PRE);
        return false;
      }

      case '-': {
        setState(STATE_LINE_COMMENT_PRE);
        return false;
      }

      case '\r': {
        // ignore
        return false;
      }

      // The semicolon is not appended. Going back to NONE makes the next call skip whitespace
      // before its statement.
      case ';': {
        setState(STATE_NONE);
        return true;
      }
    }
    // keep state
    builder.append(ch);
    return false;
  }

  private void handleLineCommentPreState(char ch, StringBuilder builder) {
    int lastState;
    // A second '-' starts a line comment. Otherwise the held '-' and this character are written,
    // as in the block-comment check.
    if (ch == '-') {
      lastState = STATE_LINE_COMMENT;
    } else {
      builder.append('-');
      builder.append(ch);

      lastState = mLastState;
    }
    setState(lastState, mLastState);
  }

  private void handleLineCommentState(char ch) {
    // The comment ends here, and this newline is not kept.
    if (ch == '\n') {
      setState(mLastState, mLastState);
    }
  }

  private void handleNoneState(char ch, StringBuilder builder) {
    switch (ch) {
      case '"': {
        setState(STATE_STRING);
        builder.append(ch);
        return;
      }

      case '\'': {
        setState(STATE_STRING_SINGLE_QUOTE);
        builder.append(ch);
        return;
      }

      case '/': {
        setState(STATE_BLOCK_COMMENT_PRE);
        return;
      }

      case '-': {
        setState(STATE_LINE_COMMENT_PRE);
        return;
      }

      // Whitespace and empty statements such as ';;' are skipped, so a statement never starts with
      // whitespace.
      case ';':
      case ' ':
      case '\t':
      case '\r':
      case '\n': {
        // ignored char
        return;
      }
    }

    setState(STATE_CODE);
    builder.append(ch);
  }

  private void handleStringSingleQuoteState(char ch, StringBuilder builder) {
    if (mEscaping) {
      mEscaping = false;
    } else {
      // The closing quote returns to code and is appended like every other character inside the
      // quotes. Semicolons and comment markers inside quotes therefore stay as text.
      if (ch == '\'') {
        setState(STATE_CODE);
      }
    }
    builder.append(ch);
  }

  private void handleStringState(char ch, StringBuilder builder) {
    if (mEscaping) {
      mEscaping = false;
    } else {
      if (ch == '"') {
        setState(STATE_CODE);
      }
    }
    builder.append(ch);
  }

  private void setState(int state) {
    setState(state, mState);
  }

  private void setState(int state, int lastState) {
    mLastState = lastState;
    mState = state;
  }

  /**
   * Row counts newlines starting from zero, and column counts characters since the last newline.
   * Both are updated before the character is fed.
   */
  private void updateDebugInfo(char ch) {
    if (ch == '\n') {
      ++mRow;
      mColumn = 0;
    } else {
      ++mColumn;
    }
  }

  @Override
  public void close() {
    if (mSource == null) {
      return;
    }
    try {
      mSource.close();
    } catch (IOException e) {
      Logcat.e(TAG, "IOException while closing");
    }
  }

  /**
   * 获取下一条 SQL 语句，如果已经结束则返回 null。
   *
   * @return 下一条 SQL 语句，如果已经结束则返回 null。
   * @throws ParserException 如果解析器处于错误状态，抛出此异常。
   */
  @Nullable
  public synchronized String getStatement() throws ParserException, IOException {
    mStatementBuilder.setLength(0);

    int ch;
    // Reads until a statement is complete or the input runs out.
    while ((ch = mSource.read()) > 0) {
      char c = (char)ch;
      updateDebugInfo(c);
      if (feed(c, mStatementBuilder)) {
        break;
      }
    }

    // A line comment also ends at the end of the input.
    if (mState == STATE_LINE_COMMENT) {
      setState(mLastState, mLastState);
    }

    // Ending inside a string or a block comment, or with a held '/' or '-', is an error. For
    // example, the input "SELECT 'a" ends in the single-quote state and throws.
    if (mState != STATE_NONE && mState != STATE_CODE) {
      throw new ParserException(String.format(Locale.US, "unfinished statement, pos=(row=%d, col=%d)", mRow, mColumn));
    }

    // A last statement without a semicolon is still returned, and the next call reads nothing and
    // returns null. For example, "A;B" yields "A", then "B", then null.
    if (mStatementBuilder.length() <= 0) {
      return null;
    }

    String result = mStatementBuilder.toString();
    Logcat.d(TAG, "parsed statement: [" + result + "]");
    return result;
  }

  public static class ParserException extends Exception {
    ParserException(String message) {
      super(message);
    }
  }
}
