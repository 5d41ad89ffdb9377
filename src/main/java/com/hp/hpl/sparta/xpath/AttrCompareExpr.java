/*
 * Base for attribute predicates that compare an attribute with a fixed value, interned on
 * construction; toString(op) renders the parent's text, op and quoted value inside brackets.
 */
package com.hp.hpl.sparta.xpath;

import com.hp.hpl.sparta.Sparta;

public abstract class AttrCompareExpr extends AttrExpr {

  AttrCompareExpr(String name, String attrValue) {
    super(name);
    attrValue_ = Sparta.intern(attrValue);
  }

  public String getAttrValue() {
    return attrValue_;
  }

  protected String toString(String op) {
    return new StringBuffer()
      .append("[")
      .append(super.toString())
      .append(op)
      .append("'")
      .append(attrValue_)
      .append("']")
      .toString();
  }

  private final String attrValue_;
}
