/*
 * Node test holding an interned element tag name; accept calls the visitor's overload for this
 * type, isStringValue is false, and toString gives the bare name.
 */
package com.hp.hpl.sparta.xpath;

import com.hp.hpl.sparta.Sparta;

public class ElementTest extends NodeTest {

    ElementTest(String tagName) {
        tagName_ = Sparta.intern(tagName);
    }

    @Override
    public void accept(Visitor v) {
        v.visit(this);
    }

    public String getTagName() {
        return tagName_;
    }

    @Override
    public boolean isStringValue() {
        return false;
    }

    @Override
    public String toString() {
        return tagName_;
    }

    private final String tagName_;
}
